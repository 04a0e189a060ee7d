/*
 * Supplies the SQL text for a reusable Room statement, chosen by the index passed at construction;
 * createQuery switches on it. Because the index is final, each instance always yields the same
 * statement. Indices 6 to 11, negatives and values above 29 have none.
 */
package dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Maps a fixed index to one SQL string, like CleanupStatement and CleanupStatement2: 0 and 1 are
 * the upkeep statements, 2 to 5 empty or delete from the tables CleanupStatement and
 * CleanupStatement2 leave out, 12 to 28 each store one checksum column (every checksum row, one bound
 * value), and 29 empties the checksum table.
 */
public final class DatabaseStatement extends app.database.RemoveAllStatement {
    public final int index;

    public DatabaseStatement(RoomDatabase database, int index) {
        super(database);
        this.index = index;
    }

    @Override
    protected String createQuery() {
        switch (index) {
            case 0:
                // Index 0 has no WHERE clause, so binding one URL at position 1 sets it on every
                // upkeep row.
                return "UPDATE upkeep SET upkeep_url=?";
            case 1:
                return "DELETE FROM upkeep";
            case 2:
                return "DELETE FROM advertise_data";
            case 3:
                return "DELETE FROM artist_header";
            case 4:
                // Index 4 is the only delete here that takes a value. Binding 7 at position 1
                // removes just the user_collections rows whose user_collection_id is 7.
                return "DELETE FROM user_collections WHERE user_collection_id=?";
            case 5:
                return "DELETE FROM user_downloaded_tracks_per_day";
            case 12:
                // Indices 12 to 28 share one shape. For example, 16 yields UPDATE checksum SET
                // limitations=?, so a caller binds the new checksum at position 1 and every
                // checksum row takes it.
                return "UPDATE checksum SET contact_us_category=?";
            case 13:
                return "UPDATE checksum SET plan_settings=?";
            case 14:
                return "UPDATE checksum SET artists_header=?";
            case 15:
                return "UPDATE checksum SET demo_track_box=?";
            case 16:
                return "UPDATE checksum SET limitations=?";
            case 17:
                return "UPDATE checksum SET lyric_limitations_data=?";
            case 18:
                return "UPDATE checksum SET lyric_report_types=?";
            case 19:
                return "UPDATE checksum SET advertise_data=?";
            case 20:
                return "UPDATE checksum SET reports=?";
            case 21:
                return "UPDATE checksum SET search_history_titles=?";
            case 22:
                return "UPDATE checksum SET brilavio_settings=?";
            case 23:
                return "UPDATE checksum SET default_avatars=?";
            case 24:
                return "UPDATE checksum SET social_report_categories=?";
            case 25:
                return "UPDATE checksum SET reel_settings=?";
            case 26:
                return "UPDATE checksum SET demo_player_settings=?";
            case 27:
                return "UPDATE checksum SET navbar_items=?";
            case 28:
                return "UPDATE checksum SET brilavio_tabs=?";
            case 29:
                return "DELETE FROM checksum";
            // Reached for 6 to 11 and anything outside 0 to 29. The exception names the index and
            // is thrown when createQuery is asked for the SQL, not when the object is built.
            default:
                throw new IllegalArgumentException("No statement for index " + index);
        }
    }
}
