package app.database;

import androidx.room.RoomDatabase;

/**
 * Room DAO of the social_report table: the database callers query, the insert adapter and the
 * shared statements they bind, all built against the same database.
 */
public final class SocialReportDao {
    public final RoomDatabase database;
    public final Object __insertionAdapter;
    public final Object clearStatement;

    public SocialReportDao(RoomDatabase database) {
        this.database = database;
        this.__insertionAdapter = new EntityInsertAdapter(database, 11);
        this.clearStatement = new CleanupStatement2(database, 24);
    }
}
