/*
 * Supplies the SQL for a Room shared statement, chosen by the index passed at construction.
 * Indices 0 to 6 set one column of the checksum table, and 7 to 28 delete from a table, some only
 * the row matching a bound id. Room's SharedSQLiteStatement calls createQuery when it compiles the
 * statement, and the index is final, so one instance always yields the same SQL.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CleanupStatement extends DeleteAllStatement {
    /**
     * Callers must pass the number that matches the switch below: CleanupStatements uses 0 to 6
     * and ActionModeHelper uses 19 and 20.
     */
    public final int index;

    public CleanupStatement(RoomDatabase database, int i) {
        super(database);
        this.index = i;
    }

    // SQL of the statement selected by index.
    @Override
    public final String createQuery() {
        // For example, index 14 returns the download delete keyed on row_id, whose single ? the
        // caller binds before executing. Index 13 clears the whole download table and takes no
        // arguments.
        switch (index) {
            // The checksum updates have no WHERE clause, so each one sets its column on every row
            // of the table.
            case 0:
                return "UPDATE checksum SET plans=?  ";
            case 1:
                return "UPDATE checksum SET features=?  ";
            case 2:
                return "UPDATE checksum SET settings=?  ";
            case 3:
                return "UPDATE checksum SET tickets_files=?  ";
            case 4:
                return "UPDATE checksum SET ticket_page=?  ";
            case 5:
                return "UPDATE checksum SET plan_discount_promotion=?  ";
            case 6:
                return "UPDATE checksum SET plans_banner=?  ";
            case 7:
                return "DELETE FROM contact_us_category";
            case 8:
                return "DELETE FROM default_avatars";
            case 9:
                return "DELETE FROM demo_player_settings";
            case 10:
                return "DELETE FROM demo_track_box";
            case 11:
                return "DELETE FROM downvote_meloposts WHERE brilavio_id=?";
            // Pairs such as 11 and 12, 15 and 16, or 23 and 24 give a by-id delete and a full
            // clear for the same table.
            case 12:
                return "DELETE FROM downvote_meloposts";
            case 13:
                return "DELETE FROM download";
            case 14:
                return "DELETE FROM download WHERE row_id=?";
            case 15:
                return "DELETE FROM followed_artists WHERE artist_id=?";
            case 16:
                return "DELETE FROM followed_artists";
            case 17:
                return "DELETE FROM followed_collections WHERE collection_id=?";
            case 18:
                return "DELETE FROM followed_collections";
            case 19:
                return "DELETE FROM followed_user_collections WHERE user_collection_id=? ";
            case 20:
                return "DELETE FROM followed_user_collections";
            case 21:
                return "DELETE FROM liked_reels WHERE reel_id=?";
            case 22:
                return "DELETE FROM liked_reels";
            case 23:
                return "DELETE FROM liked_tracks WHERE track_id=?";
            case 24:
                return "DELETE FROM liked_tracks";
            case 25:
                return "DELETE FROM limitation";
            case 26:
                return "DELETE FROM lyric_limitation_data";
            case 27:
                return "DELETE FROM lyric_report_type";
            case 28:
                return "DELETE FROM brilavio_settings";
            // Any index outside 0 to 28, negatives included, lands here and clears brilavio_tabs.
            default:
                return "DELETE FROM brilavio_tabs";
        }
    }
}
