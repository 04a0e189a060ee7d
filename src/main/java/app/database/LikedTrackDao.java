package app.database;

import androidx.room.RoomDatabase;

/**
 * Room DAO of the liked_tracks table (liked tracks) as the logout reaches it: the database and the
 * statement that empties the table.
 */
public final class LikedTrackDao {
    public final RoomDatabase database;
    public final Object deleteAllStatement;

    public LikedTrackDao(RoomDatabase database) {
        this.database = database;
        this.deleteAllStatement = new DeleteAllStatement(database, "liked_tracks");
    }
}
