package dao;

import androidx.room.RoomDatabase;

/**
 * Room DAO that AppDatabase hands out; its callers query the database it holds.
 */
public final class NotificationDao {
    public final RoomDatabase database;
    // What the logout empties through this DAO: the upkeep notice (DatabaseStatement index 1).
    public final Object deleteAllStatement;

    public NotificationDao(RoomDatabase database) {
        this.database = database;
        this.deleteAllStatement = new DatabaseStatement(database, 1);
    }
}
