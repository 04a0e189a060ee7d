package app.database;

import androidx.room.RoomDatabase;

/**
 * Room DAO of the plan_settings table: the database callers query, the insert adapter and the
 * shared statements they bind, all built against the same database.
 */
public final class PlanSettingsDao {
    public final RoomDatabase database;
    public final Object insertAdapter;
    public final Object clearStatement;
    public final Object cache;

    public PlanSettingsDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new TrackDao(database, 29);
        this.clearStatement = new CleanupStatement2(database, 4);
        this.cache = this.clearStatement;
    }
}
