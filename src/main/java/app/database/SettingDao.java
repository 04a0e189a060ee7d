package app.database;

import androidx.room.RoomDatabase;

/**
 * Room DAO of the setting table: the database callers query, the insert adapter and the
 * shared statements they bind, all built against the same database.
 */
public final class SettingDao {
    public final RoomDatabase database;
    public final Object insertAdapter;
    public final Object insertionAdapter;
    public final Object clearStatement;

    public SettingDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter(database, 10);
        this.insertionAdapter = this.insertAdapter;
        this.clearStatement = new CleanupStatement2(database, 23);
    }
}
