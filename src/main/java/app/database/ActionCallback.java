package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Room DAO of the stored_downloads table: the database callers query (also read as db) and the
 * insert adapter, built against the same database.
 */
public final class ActionCallback {
    public final RoomDatabase database;
    public final RoomDatabase db;
    public final Object insertAdapter;
    // Delete-all of stored_downloads, which the logout runs.
    public final Object clearStatement;

    // The social profile role: the activity and result launcher the profile editor opens from.
    public Object activity;
    public Object launcher;
    public int kind;
    public boolean flag;

    public ActionCallback(Object activity, Object launcher, int kind, boolean flag) {
        this.database = null;
        this.db = null;
        this.insertAdapter = null;
        this.activity = activity;
        this.launcher = launcher;
        this.kind = kind;
        this.flag = flag;
    }

    public ActionCallback(RoomDatabase database) {
        this.database = database;
        this.db = database;
        this.insertAdapter = new EntityInsertAdapter(database, 12);
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM stored_downloads";
            }
        };
    }
}
