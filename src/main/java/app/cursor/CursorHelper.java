package app.cursor;

import android.database.Cursor;

/**
 * The column lookup the Room queries in AppQueries call by this name; AppUtils holds it.
 */
public final class CursorHelper {
    private CursorHelper() {
    }

    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return AppUtils.getColumnIndexOrThrow(cursor, name);
    }
}
