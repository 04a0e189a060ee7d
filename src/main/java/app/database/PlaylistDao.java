package app.database;

import androidx.room.RoomDatabase;

/**
 * Room DAO of the user_collections table: the database callers query, the insert adapter and the
 * shared statements they bind, all built against the same database.
 */
public final class PlaylistDao {
    public final RoomDatabase database;
    public final Object insertAdapter;

    public PlaylistDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter(database, 18);
    }
}
