package dao;

import androidx.room.RoomDatabase;

/**
 * Room DAO that AppDatabase hands out; its callers query the database it holds.
 */
public final class TicketDao {
    public final RoomDatabase database;

    public TicketDao(RoomDatabase database) {
        this.database = database;
    }
}
