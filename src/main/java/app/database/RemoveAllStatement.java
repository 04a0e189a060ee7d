package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The type the logout casts the notification DAO's delete-all statement to; DatabaseStatement is
 * one.
 */
public abstract class RemoveAllStatement extends SharedSQLiteStatement {
    public RemoveAllStatement(RoomDatabase database) {
        super(database);
    }
}
