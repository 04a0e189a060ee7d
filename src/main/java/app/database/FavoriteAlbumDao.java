package app.database;

import androidx.room.RoomDatabase;

/**
 * Room DAO of the followed_collections table: the database callers query, the insert adapter
 * (also read as trackDao) and the shared statements they bind, all built against the same database.
 */
public final class FavoriteAlbumDao {
    public final RoomDatabase database;
    public final Object insertAdapter;
    public final Object trackDao;
    public final Object deleteStatement;
    public final Object deleteAllStatement;

    public FavoriteAlbumDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new TrackDao(database, 16);
        this.trackDao = this.insertAdapter;
        // Indexes 17 and 18: delete by collection_id, delete all.
        this.deleteStatement = new CleanupStatement(database, 17);
        this.deleteAllStatement = new CleanupStatement(database, 18);
    }
}
