package app.database;

import androidx.room.RoomDatabase;

/**
 * Room DAO of the demo_player_settings table: the database callers query, the insert adapter and the
 * shared statements they bind, all built against the same database.
 */
public final class DemoSettingsDao {
    public final RoomDatabase database;
    public final RoomDatabase db;
    public final Object demoPlayerSettings;
    public final Object __insertionAdapter;
    public final Object clearStatement;

    public DemoSettingsDao(RoomDatabase database) {
        this.database = database;
        this.db = database;
        this.demoPlayerSettings = new TrackDao(database, 11);
        this.__insertionAdapter = this.demoPlayerSettings;
        this.clearStatement = new CleanupStatement(database, 9);
    }
}
