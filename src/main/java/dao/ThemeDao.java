package dao;

import androidx.room.RoomDatabase;

/**
 * Room DAO that AppDatabase hands out; its callers query the database it holds.
 */
public final class ThemeDao {
    public final RoomDatabase database;

    public ThemeDao(RoomDatabase database) {
        this.database = database;
    }
}
