package fontprovider;

import android.database.Cursor;
import android.net.Uri;

/**
 * A query against a font provider's content provider, closed when the lookup is done.
 */
public interface ProviderQuery {
    Cursor query(Uri uri, String[] columns, String[] selectionArgs);

    void close();
}
