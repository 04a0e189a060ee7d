package dao;

import androidx.room.RoomDatabase;

/**
 * Room DAO that AppDatabase hands out; its callers query the database it holds.
 */
public final class ScrollListener {
    public final RoomDatabase database;

    public ScrollListener(RoomDatabase database) {
        this.database = database;
    }
}
