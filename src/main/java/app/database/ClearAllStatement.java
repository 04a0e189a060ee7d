package app.database;

import androidx.room.RoomDatabase;

/**
 * The delete-all statement under the name the queue DAO's callers cast it to.
 */
public final class ClearAllStatement extends DeleteAllStatement {
    public ClearAllStatement(RoomDatabase database, String table) {
        super(database, table);
    }
}
