package app.database;

import androidx.room.RoomDatabase;

/**
 * Room DAO of the recently_tracks table (recently played tracks) as the logout reaches it: the database and the
 * statement that empties the table.
 */
public final class HistoryDao {
    public final RoomDatabase database;
    public final Object deleteAllStatement;

    public HistoryDao(RoomDatabase database) {
        this.database = database;
        this.deleteAllStatement = new DeleteAllStatement(database, "recently_tracks");
    }
}
