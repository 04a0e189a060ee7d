package app.database;

import androidx.room.RoomDatabase;

/**
 * Room DAO that the logout empties: the database and the shared statement that deletes every row
 * of liked_tracks (CleanupStatement index 24).
 */
public final class LikedTrackDao {
    public final RoomDatabase database;
    public final Object deleteAllStatement;
    /** Deletes the rows of one track (CleanupStatement index 23). */
    public final Object deleteStatement;

    public LikedTrackDao(RoomDatabase database) {
        this.database = database;
        this.deleteAllStatement = new CleanupStatement(database, 24);
        this.deleteStatement = new CleanupStatement(database, 23);
    }
}
