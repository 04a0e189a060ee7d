package app.database;

import androidx.room.RoomDatabase;

/**
 * The delete-all statement under the name the notification DAO's callers cast it to.
 */
public final class RemoveAllStatement extends DeleteAllStatement {
    public RemoveAllStatement(RoomDatabase database, String table) {
        super(database, table);
    }
}
