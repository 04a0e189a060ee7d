package app.database;

import androidx.room.RoomDatabase;

/**
 * Room DAO of the recently_collections table: the database callers query, the insert adapter and
 * the shared statements they bind, all built against the same database.
 */
public final class CollectionDao {
    public final RoomDatabase database;
    public final Object insertAdapter;
    public final Object cache;
    public final Object deleteStatement;
    public final Object updateStatement;

    public CollectionDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter(database, 4);
        // Indexes 11, 12 and 13: delete all, delete by collection_id, update updated_at by
        // collection_id.
        this.cache = new CleanupStatement2(database, 11);
        this.deleteStatement = new CleanupStatement2(database, 12);
        this.updateStatement = new CleanupStatement2(database, 13);
    }
}
