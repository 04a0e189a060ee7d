package app.database;

import androidx.room.RoomDatabase;

import dao.DatabaseStatement;

/**
 * Room DAO of the user_collections table: the database callers query, the insert adapter and the
 * statement that deletes one user collection, all built against the same database.
 */
public final class PlaylistDao {
    public final RoomDatabase database;
    public final Object insertAdapter;
    public final Object statementCache;
    // Empties downvote_meloposts on logout (CleanupStatement index 12).
    public final Object deleteAllStatement;

    public PlaylistDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter(database, 18);
        this.statementCache = new DatabaseStatement(database, 4);
        this.deleteAllStatement = new CleanupStatement(database, 12);
    }
}
