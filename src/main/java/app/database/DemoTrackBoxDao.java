package app.database;

import androidx.room.RoomDatabase;

/**
 * Room DAO of the demo_track_box table: the database callers query, the insert adapter and the
 * statement that empties the table, all built against the same database.
 */
public final class DemoTrackBoxDao {
    public final RoomDatabase database;
    public final Object insertionAdapter;
    public final Object statementCache;

    public DemoTrackBoxDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new TrackDao(database, 12);
        // Index 10 selects "DELETE FROM demo_track_box".
        this.statementCache = new CleanupStatement(database, 10);
    }
}
