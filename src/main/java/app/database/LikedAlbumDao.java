package app.database;

import androidx.room.RoomDatabase;

/**
 * Room DAO that the logout empties: the database and the shared statement that deletes every row
 * of followed_collections (CleanupStatement index 18).
 */
public final class LikedAlbumDao {
    public final RoomDatabase database;
    public final Object deleteAllStatement;

    public LikedAlbumDao(RoomDatabase database) {
        this.database = database;
        this.deleteAllStatement = new CleanupStatement(database, 18);
    }
}
