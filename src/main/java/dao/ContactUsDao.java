package dao;

import androidx.room.RoomDatabase;

/**
 * Room DAO that AppDatabase hands out; its callers query the database it holds.
 */
public final class ContactUsDao {
    public final RoomDatabase database;

    public ContactUsDao(RoomDatabase database) {
        this.database = database;
    }
}
