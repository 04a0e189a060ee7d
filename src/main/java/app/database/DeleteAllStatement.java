package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared statement that empties one table of the schema. The DAOs that the logout in
 * app.callbacks.AppUtils clears each hold one, built for their own table.
 */
public class DeleteAllStatement extends SharedSQLiteStatement {
    public final String table;

    public DeleteAllStatement(RoomDatabase database, String table) {
        super(database);
        this.table = table;
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM " + table;
    }
}
