package dao;

import androidx.room.RoomDatabase;

/**
 * Room DAO that AppDatabase hands out; its callers query the database it holds.
 */
public final class LyricDao {
    public final RoomDatabase database;

    public LyricDao(RoomDatabase database) {
        this.database = database;
    }
}
