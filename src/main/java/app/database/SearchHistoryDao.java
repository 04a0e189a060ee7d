package app.database;

import androidx.room.RoomDatabase;

/**
 * Room DAO of the search_history table: the database callers query, the insert adapter and the
 * shared statements they bind, all built against the same database.
 */
public final class SearchHistoryDao {
    public final RoomDatabase database;
    public final Object insertAdapter;
    public final Object updateStatement;
    public final Object deleteByIdStatement;
    public final Object deleteAllStatement;
    // The same statements under the names some callers read.
    public final Object updateCache;
    public final Object deleteByIdCache;
    public final Object deleteAllCache;

    public SearchHistoryDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter(database, 8);
        this.updateStatement = new CleanupStatement2(database, 19);
        this.deleteByIdStatement = new CleanupStatement2(database, 20);
        this.deleteAllStatement = new CleanupStatement2(database, 21);
        this.updateCache = this.updateStatement;
        this.deleteByIdCache = this.deleteByIdStatement;
        this.deleteAllCache = this.deleteAllStatement;
    }
}
