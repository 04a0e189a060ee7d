package app.database;

import androidx.room.RoomDatabase;

/**
 * Room DAO of the ticket_files table: the database callers query, the insert adapter and the
 * shared statements they bind, all built against the same database.
 */
public final class TicketFilesDao {
    public final RoomDatabase database;
    public final Object insertionAdapter;
    public final Object clearStatement;
    public final Object cache;

    public TicketFilesDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertAdapter(database, 14);
        this.clearStatement = new CleanupStatement2(database, 26);
        this.cache = this.clearStatement;
    }
}
