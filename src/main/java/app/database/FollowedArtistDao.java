package app.database;

import androidx.room.RoomDatabase;

/**
 * Room DAO that the logout empties: the database and the shared statement that deletes every row
 * of followed_artists (CleanupStatement index 16).
 */
public final class FollowedArtistDao {
    public final RoomDatabase database;
    public final Object deleteAllStatement;

    public FollowedArtistDao(RoomDatabase database) {
        this.database = database;
        this.deleteAllStatement = new CleanupStatement(database, 16);
    }
}
