package app.database;

import androidx.room.RoomDatabase;

/**
 * Room DAO of the stored_downloads table: the database callers query, the insert adapter and the
 * shared statements they bind, all built against the same database.
 */
public final class ActionCallback {
    public final RoomDatabase database;
    public final Object insertAdapter;

    public ActionCallback(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter(database, 12);
    }
}
