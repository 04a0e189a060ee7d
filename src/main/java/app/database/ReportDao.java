package app.database;

import androidx.room.RoomDatabase;

/**
 * Room DAO of the report table: the database callers query, the insert adapter and the
 * shared statements they bind, all built against the same database.
 */
public final class ReportDao {
    public final RoomDatabase database;
    public final RoomDatabase db;
    public final Object insertionAdapter;
    public final Object clearStatement;

    public ReportDao(RoomDatabase database) {
        this.database = database;
        this.db = database;
        this.insertionAdapter = new EntityInsertAdapter(database, 7);
        this.clearStatement = new CleanupStatement2(database, 18);
    }
}
