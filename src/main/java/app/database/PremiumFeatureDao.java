package app.database;

import androidx.room.RoomDatabase;

/**
 * Room DAO of the premium_features table: the database callers query (also read as db), the
 * insert adapter and the statement that empties the table, all built against the same database.
 */
public final class PremiumFeatureDao {
    public final RoomDatabase database;
    public final RoomDatabase db;
    public final Object insertionAdapter;
    public final Object clearStatement;

    public PremiumFeatureDao(RoomDatabase database) {
        this.database = database;
        this.db = database;
        this.insertionAdapter = new EntityInsertAdapter(database, 1);
        // Index 6 selects "DELETE FROM premium_features".
        this.clearStatement = new CleanupStatement2(database, 6);
    }
}
