package app.database;

import androidx.room.RoomDatabase;

/**
 * Room DAO of the upvote_meloposts table: the database callers query, the insert adapter and the
 * shared statements they bind, all built against the same database.
 */
public final class CategoryDao {
    public final RoomDatabase database;
    public final Object insertAdapter;
    public final Object insertionAdapter;
    public final Object deleteStatement;
    public final Object deleteAllStatement;

    public CategoryDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter(database, 16);
        this.insertionAdapter = this.insertAdapter;
        this.deleteStatement = new CleanupStatement2(database, 28);
        this.deleteAllStatement = new CleanupStatement2(database, 29);
    }
}
