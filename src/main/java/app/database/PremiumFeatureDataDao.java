package app.database;

import androidx.room.RoomDatabase;

/**
 * Room DAO of the premium_feature_data table. AppDatabase_Impl builds it with no arguments and sets the
 * database, the insert adapter and the statement before it publishes the instance; callers run
 * their queries on that database and bind through those objects.
 */
public final class PremiumFeatureDataDao {
    public RoomDatabase database;
    public Object insertionAdapter;
    public Object clearStatement;
}
