package app.database;

import androidx.room.RoomDatabase;

/**
 * Room DAO of the stored_downloads table: the database callers query (also read as db) and the
 * insert adapter, built against the same database.
 */
public final class ActionCallback {
    public final RoomDatabase database;
    public final RoomDatabase db;
    public final Object insertAdapter;

    public ActionCallback(RoomDatabase database) {
        this.database = database;
        this.db = database;
        this.insertAdapter = new EntityInsertAdapter(database, 12);
    }
}
