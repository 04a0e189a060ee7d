package app.database;

import androidx.room.RoomDatabase;

/**
 * Room DAO of the search_history_title table. AppDatabase_Impl builds it with no arguments and sets
 * the database, the insert adapter and the statements before it publishes the instance;
 * callers run their queries on that database and bind through those objects.
 */
public final class SearchHistoryTitleDao {
    public RoomDatabase database;
    public Object insertAdapter;
    public Object statement;
    public Object insertionAdapter;
    public Object cache;
}
