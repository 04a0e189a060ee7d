package app.database;

import androidx.room.RoomDatabase;

/**
 * Room DAO of the followed_collections table (followed collections (albums)) as the logout reaches it: the database and the
 * statement that empties the table.
 */
public final class LikedAlbumDao {
    public final RoomDatabase database;
    public final Object deleteAllStatement;

    public LikedAlbumDao(RoomDatabase database) {
        this.database = database;
        this.deleteAllStatement = new DeleteAllStatement(database, "followed_collections");
    }
}
