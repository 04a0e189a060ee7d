package app.database;

import androidx.room.RoomDatabase;

/**
 * Room DAO of the default_avatars table: the database callers query, the insert adapter and the
 * statement that empties the table, all built against the same database.
 */
public final class AvatarDao {
    public final RoomDatabase database;
    public final Object insertionAdapter;
    public final Object clearStatement;

    public AvatarDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new TrackDao(database, 10);
        // Index 8 selects "DELETE FROM default_avatars".
        this.clearStatement = new CleanupStatement(database, 8);
    }
}
