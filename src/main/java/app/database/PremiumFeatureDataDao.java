package app.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import net.welretro.android.struct.entities.PremiumFeatureData;

/**
 * Room DAO of the premium_feature_data table. AppDatabase_Impl builds it with no arguments and sets the
 * database, the insert adapter and the statement before it publishes the instance; callers run
 * their queries on that database and bind through those objects.
 */
public final class PremiumFeatureDataDao {
    public RoomDatabase database;
    public Object insertionAdapter;
    public Object clearStatement;

    /**
     * The stored row, or null when the table is empty. The feature list is not a column, so it
     * stays null.
     */
    public PremiumFeatureData getData() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM premium_feature_data LIMIT 1", 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query);
        try {
            int rowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "row_id");
            int subtitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subtitle");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int showIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show");
            PremiumFeatureData data = null;
            if (cursor.moveToFirst()) {
                data = new PremiumFeatureData();
                data.setRowId(cursor.getInt(rowIdIndex));
                data.setSubtitle(cursor.isNull(subtitleIndex) ? null : cursor.getString(subtitleIndex));
                data.setTitle(cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex));
                data.setShow(cursor.getInt(showIndex) != 0);
            }
            return data;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
