package app.database;

import androidx.room.RoomDatabase;

/**
 * Room DAO of the followed_collections table: the database callers query, the insert adapter and the
 * shared statements they bind, all built against the same database.
 */
public final class CollectionDao {
    public final RoomDatabase database;
    public final Object insertAdapter;
    public final Object trackDao;
    public final Object updateStatement;
    public final Object deleteAllStatement;

    public CollectionDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new TrackDao(database, 16);
        this.trackDao = this.insertAdapter;
        this.updateStatement = new CleanupStatement(database, 17);
        this.deleteAllStatement = new CleanupStatement(database, 18);
    }
}
