package app.database;

import androidx.room.RoomDatabase;

/**
 * Room DAO of the sync_download_settings table. AppDatabase_Impl builds it with no arguments and
 * sets the database, the insert adapter and the statement before it publishes the instance;
 * callers run their queries on that database and bind through those objects, some under the
 * names insertionAdapter and statementCache.
 */
public final class SyncDownloadSettingsDao {
    public RoomDatabase database;
    public Object insertAdapter;
    public Object insertionAdapter;
    public Object statement;
    public Object statementCache;
}
