package app.database;

import androidx.room.RoomDatabase;

/**
 * Room DAO of the reel_settings table: the database callers query, the insert adapter and the
 * statement that empties the table, all built against the same database.
 */
public final class DownloadDao {
    public final RoomDatabase database;
    public final Object insertionAdapter;
    public final Object clearStatement;
    // Empties the download table on logout (CleanupStatement index 13).
    public final Object deleteAllStatement;

    public DownloadDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertAdapter(database, 6);
        // Index 17 selects "DELETE FROM reel_settings".
        this.clearStatement = new CleanupStatement2(database, 17);
        this.deleteAllStatement = new CleanupStatement(database, 13);
    }
}
