package app.database;

import androidx.room.RoomDatabase;

/**
 * Room DAO of the upkeep table. AppDatabase_Impl builds it with no arguments and sets
 * the database, the insert adapter and the statements before it publishes the instance;
 * callers run their queries on that database and bind through those objects.
 */
public final class UpkeepDao {
    public RoomDatabase database;
    public RoomDatabase db;
    public Object insertAdapter;
    public Object statement;
    public Object updateUrlStatement;
    public Object secondStatement;
}
