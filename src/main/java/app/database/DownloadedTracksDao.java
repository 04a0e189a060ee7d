package app.database;

import androidx.room.RoomDatabase;

import dao.DatabaseStatement;

/**
 * Room DAO of the user_downloaded_tracks_per_day table: the database callers query, the insert
 * adapter and the statement that empties the table, all built against the same database.
 */
public final class DownloadedTracksDao {
    public final RoomDatabase database;
    public final Object insertAdapter;
    public final Object cache;

    public DownloadedTracksDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter(database, 19);
        this.cache = new DatabaseStatement(database, 5);
    }
}
