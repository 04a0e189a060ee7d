package app.database;

import java.util.HashMap;

import androidx.room.RoomDatabase;

/**
 * Room DAO of the upkeep table. AppDatabase_Impl builds it with no arguments and sets
 * the database, the insert adapter and the statements before it publishes the instance;
 * callers run their queries on that database and bind through those objects.
 */
public final class UpkeepDao {
    public RoomDatabase database;
    public RoomDatabase db;
    public Object insertAdapter;
    public Object statement;
    public Object updateUrlStatement;
    public Object secondStatement;

    // The download-request role: DownloadLoop fills the source, target folder, file name and the
    // headers the request carries, then hands them to a DownloadTask.
    public Object url;
    public Object folder;
    public Object fileName;
    public Object headers;

    public final void addHeader(String name, String value) {
        if (headers == null) {
            headers = new HashMap<String, String>();
        }
        ((HashMap<String, String>) headers).put(name, value);
    }
}
