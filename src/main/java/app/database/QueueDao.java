package app.database;

import androidx.room.RoomDatabase;

/**
 * Room DAO that the logout empties: the database and the shared statement that deletes every row
 * of upvote_meloposts (CleanupStatement2 index 29).
 */
public final class QueueDao {
    public final RoomDatabase database;
    public final Object deleteAllStatement;

    public QueueDao(RoomDatabase database) {
        this.database = database;
        this.deleteAllStatement = new CleanupStatement2(database, 29);
    }
}
