package dao;

import androidx.room.RoomDatabase;

/**
 * Room DAO that AppDatabase hands out; its callers query the database it holds.
 */
public final class ExperimentDao {
    public final RoomDatabase database;

    public ExperimentDao(RoomDatabase database) {
        this.database = database;
    }
}
