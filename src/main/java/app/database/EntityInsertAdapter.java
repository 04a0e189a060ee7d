/*
 * Inserts rows into one of twenty SQLite tables through Room, with the table fixed by the index
 * given at construction. Room's insertion adapter compiles the SQL from createQuery. For each
 * entity it then calls bind to fill the numbered placeholders and runs the insert, and insertAll
 * reuses the one compiled statement for every element. createQuery and bind switch on the same
 * index, so the column order in each query must stay in step with the bind positions in the
 * matching case. Every query uses INSERT OR ABORT, so a constraint conflict fails the insert with
 * an exception instead of replacing or skipping the row.
 */
package app.database;

import net.welretro.android.struct.SyncDownloadSettings;
import net.welretro.android.struct.entities.Banner;
import net.welretro.android.struct.entities.PremiumFeature;
import net.welretro.android.struct.entities.PremiumFeatureData;
import net.welretro.android.struct.entities.ReelSettings;
import net.welretro.android.struct.entities.Report;
import net.welretro.android.struct.entities.SearchHistoryTitle;
import net.welretro.android.struct.entities.Setting;
import net.welretro.android.struct.entities.SocialReport;
import net.welretro.android.struct.entities.TicketFiles;
import net.welretro.android.struct.entities.TicketPage;
import net.welretro.android.struct.entities.Upkeep;

import app.entities.CategoryEntity;
import app.entities.PlaylistEntity;
import app.entities.RecentArtistRow;
import app.entities.RecentCollectionRow;
import app.entities.RecentTrack;
import app.entities.SearchHistoryEntity;
import app.entities.StoredDownloadRow;
import app.entities.UserDownloadedTrackRow;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Extends the raw adapter type, so bind and insert take Object and the element type is checked
 * only by the cast at the top of each bind case.
 */
public final class EntityInsertAdapter extends EntityInsertionAdapter {
    // Selects the table this adapter inserts into.
    public final int tableIndex;

    /**
     * Choose the index together with the entity class the callers pass. bind casts to the class
     * that matches the index, so index 0 with anything but a Banner throws ClassCastException on
     * the first insert.
     */
    public EntityInsertAdapter(RoomDatabase database, int index) {
        // Hands the database to Room, which later compiles createQuery against it to build the
        // insert statement.
        super(database);
        this.tableIndex = index;
    }

    // The callers' name for inserting a whole list in one statement loop.
    public final void insertAll(Iterable<?> entities) {
        // The raw cast lets the wildcard iterable reach Room's insert, which binds and executes
        // each element in turn on one statement, so an empty iterable inserts nothing. This method
        // starts no transaction itself, so whether rows already inserted stay after a later
        // conflict depends on any transaction the caller holds.
        insert((Iterable) entities);
    }

    // The callers' name for inserting one entity.
    public final void f(Object entity) {
        // Binds this one entity into the statement and executes it. A conflict on a unique or
        // primary key column throws rather than overwriting the existing row.
        insert(entity);
    }

    /**
     * Room calls this when it compiles the statement, so the string chosen here is fixed for the
     * life of the adapter. tableIndex being final keeps this choice and the bind case aligned.
     */
    @Override
    public final String createQuery() {
        switch (tableIndex) {
            case 0:
                // The first placeholder is wrapped in nullif(?, 0), so a bound key of 0 is stored
                // as NULL and any other value is stored as given. For an INTEGER PRIMARY KEY
                // column SQLite then picks the next rowid itself. For example, binding 0 leaves
                // row_id to the database, while binding 12 inserts 12, or aborts if 12 is already
                // taken under a unique key.
                return "INSERT OR ABORT INTO `plans_banner` (`row_id`,`id`,`image`,`type`,`should_send_request`,`action_json`) VALUES (nullif(?, 0),?,?,?,?,?)";
            case 1:
                return "INSERT OR ABORT INTO `premium_features` (`row_id`,`feature`,`show_on_top`) VALUES (nullif(?, 0),?,?)";
            case 2:
                return "INSERT OR ABORT INTO `premium_feature_data` (`row_id`,`subtitle`,`title`,`show`) VALUES (nullif(?, 0),?,?,?)";
            case 3:
                // Recent artists and recent collections share the same leading columns: key,
                // title, item id, image and large image.
                return "INSERT OR ABORT INTO `recently_artists` (`row_id`,`title`,`artist_id`,`image`,`large_image`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?)";
            case 4:
                return "INSERT OR ABORT INTO `recently_collections` (`row_id`,`title`,`collection_id`,`image`,`large_image`,`premium`,`is_updated`,`updated_tracks`,`updated_days`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            case 5:
                return "INSERT OR ABORT INTO `recently_tracks` (`row_id`,`track_id`,`track_json`,`updated_at`) VALUES (nullif(?, 0),?,?,?)";
            case 6:
                // Here the nullif key column is named id rather than row_id, as it also is in
                // sync_download_settings and upvote_meloposts.
                return "INSERT OR ABORT INTO `reel_settings` (`id`,`is_advertise_active`,`advertise_show_count`,`advertise_request_count`,`advertise_limitation_dialog_show_count`,`reel_limitation_dialog_json`,`reel_advertise_final_page_json`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            case 7:
                return "INSERT OR ABORT INTO `report` (`row_id`,`id`,`report_category_name`,`message`,`need_description`) VALUES (nullif(?, 0),?,?,?,?)";
            case 8:
                return "INSERT OR ABORT INTO `search_history` (`row_id`,`identifier`,`object_json`,`type`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?)";
            case 9:
                return "INSERT OR ABORT INTO `search_history_title` (`row_id`,`model_type_title`,`model_type`) VALUES (nullif(?, 0),?,?)";
            case 10:
                // bind case 10 fills positions 1 to 31, one for each column listed here and in
                // exactly this order, so a column added or moved here needs the same change there.
                return "INSERT OR ABORT INTO `setting` (`row_id`,`google_play`,`direct_link`,`instagram_page`,`instagram_link`,`remaining_until_320`,`support_email`,`plan_discount_text`,`slogan`,`enable_track_share`,`enable_playlist_share`,`enable_artist_share`,`enable_reel_share`,`enable_user_collection_share`,`enable_visit_request`,`show_using_vpn`,`title_using_vpn`,`player_notification_permission`,`offline_share_track_text`,`offline_share_user_collection_text`,`offline_share_reel_text`,`ad_break_request_second`,`ad_break_show_second`,`ad_break_status`,`reels_view_request_status`,`reels_view_request_time`,`tracks_listen_request_status`,`tracks_listen_request_time`,`brilavio_play_request_status`,`brilavio_play_request_time`,`logo_image`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 11:
                return "INSERT OR ABORT INTO `social_report` (`row_id`,`id`,`type`,`title`) VALUES (nullif(?, 0),?,?,?)";
            case 12:
                return "INSERT OR ABORT INTO `stored_downloads` (`row_id`,`track_id`,`path`,`quality`) VALUES (nullif(?, 0),?,?,?)";
            case 13:
                return "INSERT OR ABORT INTO `sync_download_settings` (`id`,`retry_threshold`,`is_active`) VALUES (nullif(?, 0),?,?)";
            case 14:
                return "INSERT OR ABORT INTO `ticket_files` (`row_id`,`allowed_formats`,`allowed_count`,`allowed_max_size`) VALUES (nullif(?, 0),?,?,?)";
            case 15:
                // Column order here mixes first, second, title and color fields. bind case 15
                // follows this list, not any grouping by name.
                return "INSERT OR ABORT INTO `ticket_page` (`row_id`,`ticket_page_second_text`,`ticket_page_first_color`,`my_welretro_ticket_title`,`my_welretro_ticket_subtitle_color`,`ticket_page_first_text`,`ticket_page_top_icon`,`my_welretro_ticket_image`,`my_welretro_ticket_title_color`,`ticket_page_second_color`,`ticket_page_top_image`,`my_welretro_ticket_subtitle`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            case 16:
                return "INSERT OR ABORT INTO `upvote_meloposts` (`id`,`brilavio_id`) VALUES (nullif(?, 0),?)";
            case 17:
                return "INSERT OR ABORT INTO `upkeep` (`row_id`,`upkeep_url`) VALUES (nullif(?, 0),?)";
            case 18:
                return "INSERT OR ABORT INTO `user_collections` (`row_id`,`user_collection_id`) VALUES (nullif(?, 0),?)";
            default:
                // Reached for index 19 and for every index outside 0 to 18, including negative
                // ones.
                return "INSERT OR ABORT INTO `user_downloaded_tracks_per_day` (`row_id`,`track_id`,`date`,`url`) VALUES (nullif(?, 0),?,?,?)";
        }
    }

    /**
     * Room calls this once per entity before executing the statement, and placeholders are
     * numbered from 1. Each case binds every position of its query, either to a value or to NULL,
     * so no position can keep a value from the previous entity when insertAll reuses the
     * statement.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // The case numbers must match those in createQuery one for one. A case that binds more
        // positions than its query has placeholders would fail at bind time.
        switch (tableIndex) {
            case 0:
                // This cast is the only type check. A wrong entity class for the index throws
                // ClassCastException before anything is bound.
                Banner banner = (Banner) entity;
                // For a Banner with row id 0, id 7, no image, type "promo", shouldSendRequest true
                // and no action JSON, the positions receive 0, 7, NULL, "promo", 1 and NULL.
                // nullif then turns the first into NULL, so row_id is left to the database.
                statement.bindLong(1, banner.getRowId());
                statement.bindLong(2, banner.getId());
                // Nullable strings get bindNull instead of bindString, because bindString rejects
                // a null argument. This null-check pattern repeats for every string field below.
                if (banner.getImage() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, banner.getImage());
                }
                if (banner.getType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, banner.getType());
                }
                // Booleans are stored as integers, 1 for true and 0 for false, and every flag
                // below is written the same way.
                statement.bindLong(5, banner.isShouldSendRequest() ? 1 : 0);
                if (banner.getActionJson() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, banner.getActionJson());
                }
                break;

            case 1:
                // Key first, then one nullable string, then one flag in show_on_top.
                PremiumFeature feature = (PremiumFeature) entity;
                statement.bindLong(1, feature.getRowId());
                if (feature.getFeature() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, feature.getFeature());
                }
                statement.bindLong(3, feature.isShowOnTop() ? 1 : 0);
                break;

            case 2:
                PremiumFeatureData featureData = (PremiumFeatureData) entity;
                statement.bindLong(1, featureData.getRowId());
                if (featureData.getSubtitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, featureData.getSubtitle());
                }
                if (featureData.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, featureData.getTitle());
                }
                // show is the last column, so the flag sits in position 4 after the two nullable
                // strings.
                statement.bindLong(4, featureData.isShow() ? 1 : 0);
                break;

            case 3:
                RecentArtistRow recentArtist = (RecentArtistRow) entity;
                // The app.entities row classes expose public fields. These cases copy each string
                // field to a local once, so the null test and the bind see the same value.
                statement.bindLong(1, recentArtist.rowId);
                String artistTitle = recentArtist.title;
                if (artistTitle == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, artistTitle);
                }
                // artistId is bound unconditionally as an integer. Numeric fields never get a null
                // branch in any case here.
                statement.bindLong(3, recentArtist.artistId);
                String artistImage = recentArtist.image;
                if (artistImage == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, artistImage);
                }
                String artistLargeImage = recentArtist.largeImage;
                if (artistLargeImage == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, artistLargeImage);
                }
                // updated_at is bound as a plain integer, with no conversion applied here.
                statement.bindLong(6, recentArtist.updatedAt);
                break;

            case 4:
                RecentCollectionRow recentCollection = (RecentCollectionRow) entity;
                statement.bindLong(1, recentCollection.rowId);
                String collectionTitle = recentCollection.title;
                if (collectionTitle == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, collectionTitle);
                }
                statement.bindLong(3, recentCollection.collectionId);
                String collectionImage = recentCollection.image;
                if (collectionImage == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, collectionImage);
                }
                String collectionLargeImage = recentCollection.largeImage;
                if (collectionLargeImage == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, collectionLargeImage);
                }
                // Positions 6 to 10 follow the SQL order premium, is_updated, updated_tracks,
                // updated_days, updated_at. The field named updated feeds the is_updated column.
                statement.bindLong(6, recentCollection.premium ? 1 : 0);
                statement.bindLong(7, recentCollection.updated ? 1 : 0);
                statement.bindLong(8, recentCollection.updatedTracks);
                statement.bindLong(9, recentCollection.updatedDays);
                statement.bindLong(10, recentCollection.updatedAt);
                break;

            case 5:
                RecentTrack recentTrack = (RecentTrack) entity;
                statement.bindLong(1, recentTrack.rowId);
                // The track itself is stored as JSON text in position 3. Only its id and the
                // timestamp get separate columns.
                statement.bindLong(2, recentTrack.trackId);
                String trackJson = recentTrack.trackJson;
                if (trackJson == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, trackJson);
                }
                statement.bindLong(4, recentTrack.updatedAt);
                break;

            case 6:
                ReelSettings reelSettings = (ReelSettings) entity;
                // The key comes from getId rather than a row id and still passes through nullif,
                // so an id of 0 is stored as NULL.
                statement.bindLong(1, reelSettings.getId());
                statement.bindLong(2, reelSettings.isAdvertiseActive() ? 1 : 0);
                // Three counters follow in SQL order: show count, request count, then limitation
                // dialog show count.
                statement.bindLong(3, reelSettings.getAdvertiseShowCount());
                statement.bindLong(4, reelSettings.getAdvertiseRequestCount());
                statement.bindLong(5, reelSettings.getAdvertiseLimitationDialogShowCount());
                // The two JSON columns are stored as text and may each be NULL independently.
                if (reelSettings.getReelLimitationDialogJson() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, reelSettings.getReelLimitationDialogJson());
                }
                if (reelSettings.getReelAdvertiseFinalPageJson() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, reelSettings.getReelAdvertiseFinalPageJson());
                }
                break;

            case 7:
                Report report = (Report) entity;
                statement.bindLong(1, report.getRowId());
                // The report's own id goes to position 2, separate from the row key in position 1.
                statement.bindLong(2, report.getId());
                if (report.getReportCategoryName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, report.getReportCategoryName());
                }
                if (report.getMessage() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, report.getMessage());
                }
                // needDescription is a boolean stored as 1 or 0 in need_description.
                statement.bindLong(5, report.needDescription() ? 1 : 0);
                break;

            case 8:
                SearchHistoryEntity searchHistory = (SearchHistoryEntity) entity;
                statement.bindLong(1, searchHistory.rowId);
                // identifier, objectJson and type are each nullable independently. Only updated_at
                // is always a number.
                String identifier = searchHistory.identifier;
                if (identifier == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, identifier);
                }
                String objectJson = searchHistory.objectJson;
                if (objectJson == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, objectJson);
                }
                String historyType = searchHistory.type;
                if (historyType == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, historyType);
                }
                statement.bindLong(5, searchHistory.updatedAt);
                break;

            case 9:
                SearchHistoryTitle historyTitle = (SearchHistoryTitle) entity;
                // The title comes before the model type, both in the query and here.
                statement.bindLong(1, historyTitle.getRowId());
                if (historyTitle.getModelTypeTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, historyTitle.getModelTypeTitle());
                }
                if (historyTitle.getModelType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, historyTitle.getModelType());
                }
                break;

            case 10:
                // Flags and text fields alternate here, so positions cannot be inferred from field
                // groups. Check each one against the column list in createQuery().
                Setting setting = (Setting) entity;
                // Position 1 is the row key, and the google_play flag follows it as 1 or 0.
                statement.bindLong(1, setting.getRowId());
                statement.bindLong(2, setting.isGooglePlay() ? 1 : 0);
                if (setting.getDirectLink() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, setting.getDirectLink());
                }
                if (setting.getInstagramPage() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, setting.getInstagramPage());
                }
                if (setting.getInstagramLink() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, setting.getInstagramLink());
                }
                // remaining_until_320 is filled from getRemainingUntil320 as an integer, between
                // the text fields at positions 5 and 7.
                statement.bindLong(6, setting.getRemainingUntil320());
                if (setting.getSupportEmail() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, setting.getSupportEmail());
                }
                if (setting.getPlanDiscountText() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, setting.getPlanDiscountText());
                }
                if (setting.getSlogan() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, setting.getSlogan());
                }
                // Positions 10 to 16 are seven consecutive flags, each 1 or 0, in the order of the
                // enable_* columns followed by show_using_vpn.
                statement.bindLong(10, setting.isEnableTrackShare() ? 1 : 0);
                statement.bindLong(11, setting.isEnablePlaylistShare() ? 1 : 0);
                statement.bindLong(12, setting.isEnableArtistShare() ? 1 : 0);
                statement.bindLong(13, setting.isEnableReelShare() ? 1 : 0);
                statement.bindLong(14, setting.isEnableUserCollectionShare() ? 1 : 0);
                statement.bindLong(15, setting.isEnableVisitRequest() ? 1 : 0);
                statement.bindLong(16, setting.isShowUsingVpn() ? 1 : 0);
                if (setting.getTitleUsingVpn() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, setting.getTitleUsingVpn());
                }
                // Position 18 is a single flag between two text positions.
                statement.bindLong(18, setting.isPlayerNotificationPermission() ? 1 : 0);
                // The three offline share texts take positions 19 to 21, in the order track, user
                // collection, reel.
                if (setting.getOfflineShareTrackText() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, setting.getOfflineShareTrackText());
                }
                if (setting.getOfflineShareUserCollectionText() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, setting.getOfflineShareUserCollectionText());
                }
                if (setting.getOfflineShareReelText() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, setting.getOfflineShareReelText());
                }
                // Positions 22 to 30 hold timings and status flags in the SQL order: ad_break
                // request second, show second and status, then reels_view, tracks_listen and
                // brilavio_play, each as status then time.
                statement.bindLong(22, setting.getAdBreakRequestSecond());
                statement.bindLong(23, setting.getAdBreakShowSecond());
                statement.bindLong(24, setting.isAdBreakStatus() ? 1 : 0);
                statement.bindLong(25, setting.isReelsViewRequestStatus() ? 1 : 0);
                statement.bindLong(26, setting.getReelsViewRequestTime());
                statement.bindLong(27, setting.isTracksListenRequestStatus() ? 1 : 0);
                statement.bindLong(28, setting.getTracksListenRequestTime());
                // This getter starts with get but returns a boolean, so it is converted to 1 or 0
                // like the other status flags.
                statement.bindLong(29, setting.getBrilavioPlayRequestStatus() ? 1 : 0);
                statement.bindLong(30, setting.getBrilavioPlayRequestTime());
                // logo_image is the last column, so position 31 ends the statement.
                if (setting.getLogoImage() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, setting.getLogoImage());
                }
                break;

            case 11:
                SocialReport socialReport = (SocialReport) entity;
                // Row key, then the report's id, then two nullable strings, type before title.
                statement.bindLong(1, socialReport.getRowId());
                statement.bindLong(2, socialReport.getId());
                if (socialReport.getType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, socialReport.getType());
                }
                if (socialReport.getTitle() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, socialReport.getTitle());
                }
                break;

            case 12:
                StoredDownloadRow storedDownload = (StoredDownloadRow) entity;
                statement.bindLong(1, storedDownload.rowId);
                // The track id is always numeric. The path and quality texts may each be NULL.
                statement.bindLong(2, storedDownload.trackId);
                String downloadPath = storedDownload.path;
                if (downloadPath == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, downloadPath);
                }
                String downloadQuality = storedDownload.quality;
                if (downloadQuality == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, downloadQuality);
                }
                break;

            case 13:
                SyncDownloadSettings syncSettings = (SyncDownloadSettings) entity;
                // sync_download_settings keys on id, so an id of 0 is stored as NULL through
                // nullif.
                statement.bindLong(1, syncSettings.getId());
                statement.bindLong(2, syncSettings.getRetryThreshold());
                // The active flag is stored as 1 or 0 in is_active.
                statement.bindLong(3, syncSettings.isActive() ? 1 : 0);
                break;

            case 14:
                TicketFiles ticketFiles = (TicketFiles) entity;
                statement.bindLong(1, ticketFiles.getRowId());
                if (ticketFiles.getAllowedFormats() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, ticketFiles.getAllowedFormats());
                }
                // The count and the maximum size are plain integers. Only the format list can be
                // NULL.
                statement.bindLong(3, ticketFiles.getAllowedCount());
                statement.bindLong(4, ticketFiles.getAllowedMaxSize());
                break;

            case 15:
                TicketPage ticketPage = (TicketPage) entity;
                // The eleven strings at positions 2 to 12 are bound in the interleaved column
                // order of the ticket_page query, each as NULL when its getter returns null.
                statement.bindLong(1, ticketPage.getRowId());
                if (ticketPage.getTicketPageSecondText() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, ticketPage.getTicketPageSecondText());
                }
                if (ticketPage.getTicketPageFirstColor() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, ticketPage.getTicketPageFirstColor());
                }
                if (ticketPage.getMyWelretroTicketTitle() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, ticketPage.getMyWelretroTicketTitle());
                }
                if (ticketPage.getMyWelretroTicketSubtitleColor() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, ticketPage.getMyWelretroTicketSubtitleColor());
                }
                if (ticketPage.getTicketPageFirstText() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, ticketPage.getTicketPageFirstText());
                }
                if (ticketPage.getTicketPageTopIcon() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, ticketPage.getTicketPageTopIcon());
                }
                if (ticketPage.getMyWelretroTicketImage() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, ticketPage.getMyWelretroTicketImage());
                }
                if (ticketPage.getMyWelretroTicketTitleColor() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, ticketPage.getMyWelretroTicketTitleColor());
                }
                if (ticketPage.getTicketPageSecondColor() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, ticketPage.getTicketPageSecondColor());
                }
                if (ticketPage.getTicketPageTopImage() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, ticketPage.getTicketPageTopImage());
                }
                if (ticketPage.getMyWelretroTicketSubtitle() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, ticketPage.getMyWelretroTicketSubtitle());
                }
                break;

            case 16:
                // Binds id and brilavioId into upvote_meloposts. Neither field has a null check.
                CategoryEntity category = (CategoryEntity) entity;
                // The id at position 1 passes through nullif, so 0 is stored as NULL.
                statement.bindLong(1, category.id);
                statement.bindLong(2, category.brilavioId);
                break;

            case 17:
                Upkeep upkeep = (Upkeep) entity;
                // Only the URL can be NULL here.
                statement.bindLong(1, upkeep.getRowId());
                if (upkeep.getUpkeepUrl() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, upkeep.getUpkeepUrl());
                }
                break;

            case 18:
                PlaylistEntity playlistEntity = (PlaylistEntity) entity;
                // Both values are integers, so neither has a null branch. A rowId of 0 is stored
                // as NULL through nullif.
                statement.bindLong(1, playlistEntity.rowId);
                statement.bindLong(2, playlistEntity.userCollectionId);
                break;

            default:
                // Any index outside 0 to 18 casts to UserDownloadedTrackRow, so passing a
                // different entity with such an index throws ClassCastException here.
                UserDownloadedTrackRow downloadedTrack = (UserDownloadedTrackRow) entity;
                statement.bindLong(1, downloadedTrack.rowId);
                statement.bindLong(2, downloadedTrack.trackId);
                // date is stored as whatever text the row holds, with no format applied here.
                String downloadDate = downloadedTrack.date;
                if (downloadDate == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, downloadDate);
                }
                String downloadUrl = downloadedTrack.url;
                if (downloadUrl == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, downloadUrl);
                }
                break;
        }
    }
}
