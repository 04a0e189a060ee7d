/*
 * Supplies the SQL for Room shared statements, choosing one fixed query from the index given at
 * construction. The superclass receives the database, and createQuery maps the index to its text.
 * Most queries delete every row of one table; a few delete a single row by id or update a
 * timestamp or config, with ? placeholders that the caller binds before running the statement.
 * Constructors shown here use index 0, 1 and 2.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CleanupStatement2 extends ClearAllStatement {
    /**
     * Fixed for the object's life, so each instance always yields the same query; ClipDataHolder
     * uses 0, TrackListHolder 1 and SearchBarController 2.
     */
    public final int index;

    public CleanupStatement2(final RoomDatabase database, final int index) {
        super(database);
        this.index = index;
    }

    @Override
    public final String createQuery() {
        // Any index outside 0 to 28 falls to default, which clears all upvote_meloposts rows;
        // index 28 narrows the same table to one brilavio_id.
        switch (this.index) {
            default: {
                return "DELETE FROM upvote_meloposts";
            }
            case 28: {
                return "DELETE FROM upvote_meloposts WHERE brilavio_id=?";
            }
            case 27: {
                return "DELETE FROM ticket_page";
            }
            case 26: {
                return "DELETE FROM ticket_files";
            }
            case 25: {
                return "DELETE FROM sync_download_settings";
            }
            case 24: {
                return "DELETE FROM social_report";
            }
            case 23: {
                return "DELETE FROM setting";
            }
            case 22: {
                return "DELETE FROM search_history_title";
            }
            case 21: {
                return "DELETE FROM search_history";
            }
            case 20: {
                return "DELETE FROM search_history WHERE row_id=?";
            }
            case 19: {
                // Three placeholders, bound in order: the new updated_at, then the type, then the
                // identifier.
                return "UPDATE search_history SET updated_at=? WHERE type = ? AND identifier=?";
            }
            case 18: {
                return "DELETE FROM report";
            }
            case 17: {
                return "DELETE FROM reel_settings";
            }
            case 16: {
                // The recently tables use two placeholders each: the new updated_at, then the
                // row's id; indexes 10 and 13 follow the same pattern.
                return "UPDATE recently_tracks SET updated_at=? WHERE track_id = ? ";
            }
            case 15: {
                return "DELETE FROM recently_tracks WHERE track_id=?";
            }
            case 14: {
                return "DELETE FROM recently_tracks";
            }
            case 13: {
                return "UPDATE recently_collections SET updated_at=? WHERE collection_id = ? ";
            }
            case 12: {
                return "DELETE FROM recently_collections WHERE collection_id=?";
            }
            case 11: {
                return "DELETE FROM recently_collections";
            }
            case 10: {
                return "UPDATE recently_artists SET updated_at=? WHERE artist_id = ? ";
            }
            case 9: {
                return "DELETE FROM recently_artists WHERE artist_id=?";
            }
            case 8: {
                return "DELETE FROM recently_artists";
            }
            case 7: {
                return "DELETE FROM premium_feature_data";
            }
            case 6: {
                return "DELETE FROM premium_features";
            }
            case 5: {
                return "DELETE FROM plans_banner";
            }
            case 4: {
                return "DELETE FROM plan_settings";
            }
            case 3: {
                return "DELETE FROM plan_discount_promotion";
            }
            case 2: {
                return "DELETE FROM plans";
            }
            case 1: {
                return "DELETE FROM navbar_items";
            }
            case 0: {
                // Has no WHERE clause, so the bound config is written to every row of my_config.
                return "UPDATE my_config SET config=?";
            }
        }
    }
}
