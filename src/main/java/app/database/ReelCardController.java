package app.database;

import androidx.room.RoomDatabase;

/**
 * Room DAO of the recently_artists table: the database callers query, the insert adapter and the
 * shared statements they bind, all built against the same database. Some callers read them under
 * the names databaseOrActivity, updateStatementOrImage and deleteStatementOrReel.
 */
public final class ReelCardController {
    public final RoomDatabase database;
    public final RoomDatabase databaseOrActivity;
    public final Object insertAdapter;
    public final Object statementCache;
    public final Object deleteStatementOrReel;
    public final Object updateStatementOrImage;

    public ReelCardController(RoomDatabase database) {
        this.database = database;
        this.databaseOrActivity = database;
        this.insertAdapter = new EntityInsertAdapter(database, 3);
        // Indexes 8, 9 and 10: delete all, delete by artist_id, update updated_at by artist_id.
        this.statementCache = new CleanupStatement2(database, 8);
        this.deleteStatementOrReel = new CleanupStatement2(database, 9);
        this.updateStatementOrImage = new CleanupStatement2(database, 10);
    }
}
