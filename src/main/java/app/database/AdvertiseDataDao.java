package app.database;

import androidx.room.RoomDatabase;

import dao.DatabaseStatement;

/**
 * Room DAO of the advertise_data table: the database callers query (also read as db), the insert
 * adapter and the statement that empties the table, all built against the same database.
 */
public final class AdvertiseDataDao {
    public final RoomDatabase database;
    public final RoomDatabase db;
    public final Object insertionAdapter;
    public final Object clearStatement;

    public AdvertiseDataDao(RoomDatabase database) {
        this.database = database;
        this.db = database;
        this.insertionAdapter = new TrackDao(database, 0);
        this.clearStatement = new DatabaseStatement(database, 2);
    }
}
