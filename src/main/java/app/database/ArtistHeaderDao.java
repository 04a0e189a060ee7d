package app.database;

import androidx.room.RoomDatabase;

import dao.DatabaseStatement;

/**
 * Room DAO of the artist_header table: the database callers query, the insert adapter and the
 * statement that empties the table, all built against the same database.
 */
public final class ArtistHeaderDao {
    public final RoomDatabase database;
    public final Object insertionAdapter;
    public final Object statementCache;

    public ArtistHeaderDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new TrackDao(database, 1);
        this.statementCache = new DatabaseStatement(database, 3);
    }
}
