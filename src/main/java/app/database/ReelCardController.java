package app.database;

import androidx.room.RoomDatabase;

/**
 * Room DAO of the reel_settings table: the database callers query, the insert adapter and the
 * shared statements they bind, all built against the same database.
 */
public final class ReelCardController {
    public final RoomDatabase database;
    public final Object insertAdapter;
    public final Object clearStatement;

    public ReelCardController(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter(database, 6);
        this.clearStatement = new CleanupStatement2(database, 17);
    }
}
