package app.database;

import androidx.room.RoomDatabase;

/**
 * Room DAO that the logout empties: the database and the shared statement that deletes every row
 * of followed_user_collections (CleanupStatement index 20).
 */
public final class PlaylistTrackDao {
    public final RoomDatabase database;
    public final Object deleteAllStatement;

    public PlaylistTrackDao(RoomDatabase database) {
        this.database = database;
        this.deleteAllStatement = new CleanupStatement(database, 20);
    }
}
