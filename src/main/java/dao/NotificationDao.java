package dao;

import androidx.room.RoomDatabase;

/**
 * Room DAO that AppDatabase hands out; its callers query the database it holds.
 */
public final class NotificationDao {
    public final RoomDatabase database;

    public NotificationDao(RoomDatabase database) {
        this.database = database;
    }
}
