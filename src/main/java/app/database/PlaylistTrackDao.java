package app.database;

import androidx.room.RoomDatabase;

/**
 * Room DAO of the followed_user_collections table (followed user collections (playlists)) as the logout reaches it: the database and the
 * statement that empties the table.
 */
public final class PlaylistTrackDao {
    public final RoomDatabase database;
    public final Object deleteAllStatement;

    public PlaylistTrackDao(RoomDatabase database) {
        this.database = database;
        this.deleteAllStatement = new DeleteAllStatement(database, "followed_user_collections");
    }
}
