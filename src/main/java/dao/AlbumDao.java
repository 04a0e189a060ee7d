package dao;

import androidx.room.RoomDatabase;

/**
 * Room DAO that AppDatabase hands out; its callers query the database it holds.
 */
public final class AlbumDao {
    public final RoomDatabase database;

    public AlbumDao(RoomDatabase database) {
        this.database = database;
    }
}
