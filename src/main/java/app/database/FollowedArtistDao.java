package app.database;

import androidx.room.RoomDatabase;

/**
 * Room DAO of the followed_artists table (followed artists) as the logout reaches it: the database and the
 * statement that empties the table.
 */
public final class FollowedArtistDao {
    public final RoomDatabase database;
    public final Object deleteAllStatement;

    public FollowedArtistDao(RoomDatabase database) {
        this.database = database;
        this.deleteAllStatement = new DeleteAllStatement(database, "followed_artists");
    }
}
