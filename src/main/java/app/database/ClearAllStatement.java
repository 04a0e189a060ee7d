package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The type the logout casts the queue's and the search history's delete-all statements to;
 * CleanupStatement2 is one.
 */
public abstract class ClearAllStatement extends SharedSQLiteStatement {
    public ClearAllStatement(RoomDatabase database) {
        super(database);
    }
}
