package app.database;

import androidx.room.RoomDatabase;

/**
 * Room DAO that the logout empties: the database and the shared statement that deletes every row
 * of liked_reels (CleanupStatement index 22).
 */
public final class HistoryDao {
    public final RoomDatabase database;
    public final Object deleteAllStatement;

    public HistoryDao(RoomDatabase database) {
        this.database = database;
        this.deleteAllStatement = new CleanupStatement(database, 22);
    }
}
