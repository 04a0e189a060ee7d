package dao;

import androidx.room.RoomDatabase;

/**
 * Room DAO that AppDatabase hands out; its callers query the database it holds.
 */
public final class ArtistDao {
    public final RoomDatabase database;

    public ArtistDao(RoomDatabase database) {
        this.database = database;
    }
}
