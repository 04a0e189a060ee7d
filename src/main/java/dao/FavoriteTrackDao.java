package dao;

import androidx.room.RoomDatabase;

/**
 * Room DAO that AppDatabase hands out; its callers query the database it holds.
 */
public final class FavoriteTrackDao {
    public final RoomDatabase database;

    public FavoriteTrackDao(RoomDatabase database) {
        this.database = database;
    }
}
