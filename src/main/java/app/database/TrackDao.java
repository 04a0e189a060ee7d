/*
 * Writes rows into twenty-three configuration and user-list tables through one Room insertion
 * adapter whose target table is fixed by an integer index given at construction. Room's
 * EntityInsertionAdapter asks createQuery() for the SQL when its shared statement is first
 * compiled, then calls bind() for each entity before executing the insert. Both methods therefore
 * switch on tableIndex and must agree, case by case, on column count and order. insertAll() hands
 * a whole list to that inherited loop. An index with no case is not rejected at construction; the
 * first insert fails with IllegalArgumentException from createQuery().
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entities.DownvoteEntity;
import app.entities.FavoriteAlbumEntity;
import app.entities.FavoriteArtistEntity;
import app.entities.FavoriteTrackEntity;
import app.entities.FavoriteVideoEntity;
import app.entities.QueueEntity;
import entity.MyConfig;
import net.welretro.android.struct.entities.AdvertiseData;
import net.welretro.android.struct.entities.ArtistHeader;
import net.welretro.android.struct.entities.Checksum;
import net.welretro.android.struct.entities.ContactUsCategory;
import net.welretro.android.struct.entities.DemoPlayerSettings;
import net.welretro.android.struct.entities.DemoTrackBox;
import net.welretro.android.struct.entities.Limitation;
import net.welretro.android.struct.entities.LyricLimitationData;
import net.welretro.android.struct.entities.LyricReportType;
import net.welretro.android.struct.entities.PlanDiscountPromotion;
import net.welretro.android.struct.entities.PlanSettings;
import net.welretro.android.struct.entities.Plan;
import net.welretro.android.struct.entities.Avatar;
import net.welretro.android.struct.entities.BrilavioTab;
import net.welretro.android.struct.entities.Navbar;
import net.welretro.android.struct.BrilavioSettings;

/**
 * Insert adapter for the tables that EntityInsertAdapter does not cover, chosen by the index given
 * at construction (the DAOs and AppDatabase_Impl pass the index of their table). createQuery() and
 * bind() switch on the same index, so each case's column list and bind positions stay in step.
 * Like Room's generated adapters, the key column goes through nullif(?, 0), so a key still 0 makes
 * SQLite assign one.
 */
public final class TrackDao extends EntityInsertionAdapter<Object> {
    /**
     * Set once and never changed, so one adapter instance only ever writes the single table its
     * index picks. PlanSettingsDao, for example, passes 29 and so always writes plan_settings. The
     * value is not range-checked here.
     */
    public final int tableIndex;

    /**
     * The superclass keeps the database so the shared statement is compiled against it. Nothing is
     * validated here: new TrackDao(db, 14) succeeds, and only its first insert throws, because
     * index 14 has no case in either switch.
     */
    public TrackDao(RoomDatabase database, int index) {
        super(database);
        this.tableIndex = index;
    }

    // The callers' name for inserting a whole list in one statement loop.
    public final void insertAll(Iterable<?> entities) {
        // The cast changes only the generic type, which Java erases, so no element is checked
        // here. An element of the wrong class fails with ClassCastException at the cast inside
        // bind(). The inherited insert uses one acquired statement for the whole list, binding and
        // executing each element in turn, so an empty list inserts no rows.
        insert((Iterable<Object>) entities);
    }

    @Override
    protected String createQuery() {
        // Every string returned here must name exactly as many columns as it has placeholders, and
        // bind() must fill positions 1 up to that count in the same order. Case 29, for instance,
        // lists four columns, has four placeholders, and its bind case fills positions 1 to 4.
        switch (tableIndex) {
            // INSERT OR ABORT makes a constraint conflict abort only the current statement and
            // surface as an exception, instead of replacing the old row or silently skipping the
            // new one. The key placeholder is wrapped in nullif, so a row_id of 0 is inserted as
            // NULL.
            case 0:
                return "INSERT OR ABORT INTO `advertise_data` (`row_id`,`advertise_type`,`ads_limit_counts`,`ads_limit_counts_to_call_request`,`limitations_json`) VALUES (nullif(?, 0),?,?,?,?)";
            case 1:
                return "INSERT OR ABORT INTO `artist_header` (`row_id`,`persian_artists_title`,`persian_artists_image`,`foreign_artists_title`,`foreign_artists_image`,`followed_artists_title`,`followed_artists_image`,`recently_visited_artists_title`,`recently_visited_artists_image`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            // Twenty-five columns: the key followed by one text column per cached data set. bind()
            // case 8 fills positions 2 to 25 in exactly this order, so a new column must be added
            // here and there at the same position.
            case 8:
                return "INSERT OR ABORT INTO `checksum` (`row_id`,`contact_us_category`,`plans`,`settings`,`features`,`plans_banner`,`plan_discount_promotion`,`tickets_files`,`ticket_page`,`plan_settings`,`artists_header`,`demo_track_box`,`limitations`,`lyric_limitations_data`,`lyric_report_types`,`advertise_data`,`reports`,`search_history_titles`,`brilavio_settings`,`default_avatars`,`social_report_categories`,`reel_settings`,`demo_player_settings`,`navbar_items`,`brilavio_tabs`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 9:
                return "INSERT OR ABORT INTO `contact_us_category` (`row_id`,`id`,`title`) VALUES (nullif(?, 0),?,?)";
            // Unlike most cases, the key is inserted bare, without nullif. An avatar whose id is 0
            // is therefore stored with id 0 rather than having a key assigned.
            case 10:
                return "INSERT OR ABORT INTO `default_avatars` (`id`,`image`) VALUES (?,?)";
            // The key column here is named id rather than row_id, but it still goes through
            // nullif. A DemoPlayerSettings with id 0 is therefore inserted with NULL in that
            // column.
            case 11:
                return "INSERT OR ABORT INTO `demo_player_settings` (`id`,`demo_player_data_json`,`nav_demo_player_data_json`) VALUES (nullif(?, 0),?,?)";
            case 12:
                return "INSERT OR ABORT INTO `demo_track_box` (`row_id`,`title`,`subtitle`) VALUES (nullif(?, 0),?,?)";
            // Two integer columns. The first goes through nullif, so a DownvoteEntity whose id is
            // still 0 is inserted with NULL there; brilavio_id is stored as given.
            case 13:
                return "INSERT OR ABORT INTO `downvote_meloposts` (`id`,`brilavio_id`) VALUES (nullif(?, 0),?)";
            // Cases 15 to 19 share one shape: a row_id through nullif plus one id column of the
            // followed or liked item. Each is bound from the entity's rowId and id fields.
            case 15:
                return "INSERT OR ABORT INTO `followed_artists` (`row_id`,`artist_id`) VALUES (nullif(?, 0),?)";
            case 16:
                return "INSERT OR ABORT INTO `followed_collections` (`row_id`,`collection_id`) VALUES (nullif(?, 0),?)";
            case 17:
                return "INSERT OR ABORT INTO `followed_user_collections` (`row_id`,`user_collection_id`) VALUES (nullif(?, 0),?)";
            case 18:
                return "INSERT OR ABORT INTO `liked_reels` (`row_id`,`reel_id`) VALUES (nullif(?, 0),?)";
            case 19:
                return "INSERT OR ABORT INTO `liked_tracks` (`row_id`,`track_id`) VALUES (nullif(?, 0),?)";
            case 20:
                return "INSERT OR ABORT INTO `limitation` (`row_id`,`limitation_key`,`limitation_data_json`) VALUES (nullif(?, 0),?,?)";
            case 21:
                return "INSERT OR ABORT INTO `lyric_limitation_data` (`row_id`,`full_screen_text`,`player_text`) VALUES (nullif(?, 0),?,?)";
            case 22:
                return "INSERT OR ABORT INTO `lyric_report_type` (`row_id`,`id`,`only_for_sync`,`title`) VALUES (nullif(?, 0),?,?,?)";
            // Thirteen columns: id through nullif, seven nullable text columns, then five numeric
            // limits from max_seconds to max_hashtag_characters. bind() case 23 follows the same
            // order.
            case 23:
                return "INSERT OR ABORT INTO `brilavio_settings` (`id`,`title`,`voice_title`,`voice_subtitle`,`file_title`,`file_size_text`,`file_format_text`,`allowed_formats`,`max_seconds`,`max_file_size_in_kb`,`max_hashtags_allowed`,`min_hashtag_characters`,`max_hashtag_characters`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            case 24:
                return "INSERT OR ABORT INTO `brilavio_tabs` (`id`,`title`,`type`) VALUES (nullif(?, 0),?,?)";
            case 25:
                return "INSERT OR ABORT INTO `my_config` (`row_id`,`config`) VALUES (nullif(?, 0),?)";
            // This is the only query without a key column, so neither placeholder goes through
            // nullif. type and title are both nullable text, at positions 1 and 2.
            case 26:
                return "INSERT OR ABORT INTO `navbar_items` (`type`,`title`) VALUES (?,?)";
            // Forty-two columns and forty-two placeholders. bind() case 27 fills positions 1 to 42
            // in this order, so adding or removing a column means changing this list, the
            // placeholder count and the bind positions together.
            case 27:
                return "INSERT OR ABORT INTO `plans` (`row_id`,`id`,`month`,`discount_percent`,`show_suggestion`,`plan_title`,`price`,`old_price`,`monthly_price`,`old_monthly_price`,`plan_image`,`plan_icon_image`,`plan_unit_title`,`plan_every_month_title`,`plan_background_color`,`plan_titer_color`,`plan_text_color`,`plan_old_price_color`,`plan_strikethrough_price_color`,`plan_discount_title`,`plan_discount_title_color`,`plan_discount_background_color`,`plan_buy_button_title`,`plan_buy_button_title_color`,`plan_button_buy_background_color`,`discount_image`,`suggestion_title`,`suggestion_description`,`suggestion_view_description`,`suggestion_image`,`invoice_title`,`invoice_subtitle`,`invoice_image`,`invoice_logo_color`,`invoice_background_color`,`invoice_unit_title`,`invoice_month_title`,`invoice_price_final_title`,`invoice_discount_title`,`invoice_discount_button_title`,`invoice_pay_button_title`,`action_json`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 28:
                return "INSERT OR ABORT INTO `plan_discount_promotion` (`row_id`,`coupon`,`icon`,`text`,`buy_button_title`,`app_action_json`) VALUES (nullif(?, 0),?,?,?,?,?)";
            // Four columns. banner_height_relation is bound as a double and banner_placeholder as
            // 1 or 0 in bind() case 29.
            case 29:
                return "INSERT OR ABORT INTO `plan_settings` (`row_id`,`background_image`,`banner_height_relation`,`banner_placeholder`) VALUES (nullif(?, 0),?,?,?)";
            // Reached for indexes 2 to 7, 14, anything above 29 and any negative value. Room calls
            // createQuery() only when the statement is first compiled, so this error appears at
            // the first insert, not when the adapter is built.
            default:
                throw new IllegalArgumentException("No insert statement for table index " + tableIndex);
        }
    }

    /**
     * Called once per entity, after the statement has been compiled from createQuery() and before
     * it executes. The entity arrives as Object and is cast to the class its case expects, so
     * handing one adapter a mix of entity types fails with ClassCastException on the first
     * mismatched element.
     */
    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        // This switch must use the same index as createQuery(). Each case binds every placeholder
        // of its query, so no position is left holding a value bound for an earlier entity in the
        // same list.
        switch (tableIndex) {
            case 0: {
                AdvertiseData advertiseData = (AdvertiseData) entity;
                // Position 1 is row_id. A value of 0 becomes NULL through nullif in the query; any
                // other value, such as 7, is stored as given.
                statement.bindLong(1, advertiseData.getRowId());
                // bindString does not accept null, so each nullable text field is tested first and
                // bound as SQL NULL when it is null. The same pattern repeats for every text
                // column below.
                if (advertiseData.getAdvertiseType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, advertiseData.getAdvertiseType());
                }
                // Both limit counts are bound as integers and are never tested for null, so these
                // columns always receive a number.
                statement.bindLong(3, advertiseData.getAdsLimitCounts());
                statement.bindLong(4, advertiseData.getAdsLimitCountsToCallRequest());
                if (advertiseData.getLimitationsJson() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, advertiseData.getLimitationsJson());
                }
                break;
            }
            // Eight text columns at positions 2 to 9, following the column list: Persian, foreign,
            // followed, then recently visited, each title just before its image.
            case 1: {
                ArtistHeader artistHeader = (ArtistHeader) entity;
                statement.bindLong(1, artistHeader.getRowId());
                if (artistHeader.getPersianArtistsTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, artistHeader.getPersianArtistsTitle());
                }
                if (artistHeader.getPersianArtistsImage() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, artistHeader.getPersianArtistsImage());
                }
                if (artistHeader.getForeignArtistsTitle() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, artistHeader.getForeignArtistsTitle());
                }
                if (artistHeader.getForeignArtistsImage() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, artistHeader.getForeignArtistsImage());
                }
                if (artistHeader.getFollowedArtistsTitle() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, artistHeader.getFollowedArtistsTitle());
                }
                if (artistHeader.getFollowedArtistsImage() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, artistHeader.getFollowedArtistsImage());
                }
                // These getters say Recently while the columns say recently_visited. Only the
                // positions, 8 and 9, tie the getters to their columns.
                if (artistHeader.getRecentlyArtistsTitle() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, artistHeader.getRecentlyArtistsTitle());
                }
                if (artistHeader.getRecentlyArtistsImage() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, artistHeader.getRecentlyArtistsImage());
                }
                break;
            }
            // Positions follow the column list one for one. For example, getTicketFilesChecksum
            // goes to 8 for tickets_files and getNavbarItemsChecksum to 24 for navbar_items.
            case 8: {
                Checksum checksum = (Checksum) entity;
                statement.bindLong(1, checksum.getRowId());
                if (checksum.getContactUsCategoryChecksum() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, checksum.getContactUsCategoryChecksum());
                }
                if (checksum.getPlansChecksum() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, checksum.getPlansChecksum());
                }
                if (checksum.getSettingsChecksum() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, checksum.getSettingsChecksum());
                }
                if (checksum.getFeaturesChecksum() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, checksum.getFeaturesChecksum());
                }
                if (checksum.getPlansBannerChecksum() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, checksum.getPlansBannerChecksum());
                }
                if (checksum.getPlanDiscountPromotionChecksum() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, checksum.getPlanDiscountPromotionChecksum());
                }
                if (checksum.getTicketFilesChecksum() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, checksum.getTicketFilesChecksum());
                }
                if (checksum.getTicketPageChecksum() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, checksum.getTicketPageChecksum());
                }
                if (checksum.getPlanSettingsChecksum() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, checksum.getPlanSettingsChecksum());
                }
                if (checksum.getArtistsHeaderChecksum() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, checksum.getArtistsHeaderChecksum());
                }
                if (checksum.getDemoTrackBoxChecksum() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, checksum.getDemoTrackBoxChecksum());
                }
                if (checksum.getLimitationsChecksum() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, checksum.getLimitationsChecksum());
                }
                if (checksum.getLyricLimitationsDataChecksum() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, checksum.getLyricLimitationsDataChecksum());
                }
                if (checksum.getLyricReportTypesChecksum() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, checksum.getLyricReportTypesChecksum());
                }
                if (checksum.getAdvertiseDataChecksum() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, checksum.getAdvertiseDataChecksum());
                }
                if (checksum.getReportsChecksum() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, checksum.getReportsChecksum());
                }
                if (checksum.getSearchHistoryTitlesChecksum() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, checksum.getSearchHistoryTitlesChecksum());
                }
                // Some getters from here on lack the Checksum suffix (getBrilavioSettings,
                // getDefaultAvatars, getSocialReportCategories, getReelSettings, getBrilavioTabs).
                // They still fill columns 19 to 22 and 25, by position.
                if (checksum.getBrilavioSettings() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, checksum.getBrilavioSettings());
                }
                if (checksum.getDefaultAvatars() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, checksum.getDefaultAvatars());
                }
                if (checksum.getSocialReportCategories() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, checksum.getSocialReportCategories());
                }
                if (checksum.getReelSettings() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, checksum.getReelSettings());
                }
                if (checksum.getDemoPlayerSettingsChecksum() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, checksum.getDemoPlayerSettingsChecksum());
                }
                if (checksum.getNavbarItemsChecksum() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, checksum.getNavbarItemsChecksum());
                }
                if (checksum.getBrilavioTabs() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, checksum.getBrilavioTabs());
                }
                break;
            }
            // row_id is the numeric key through nullif, while id is a separate text column that
            // may be null. A category can therefore have a NULL id and still get an assigned
            // row_id.
            case 9: {
                ContactUsCategory contactUsCategory = (ContactUsCategory) entity;
                statement.bindLong(1, contactUsCategory.getRowId());
                if (contactUsCategory.getId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, contactUsCategory.getId());
                }
                if (contactUsCategory.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, contactUsCategory.getTitle());
                }
                break;
            }
            // The id is bound as given, and the query has no nullif, so 0 reaches the column as 0.
            // The image is the only nullable value.
            case 10: {
                Avatar avatar = (Avatar) entity;
                statement.bindLong(1, avatar.getId());
                if (avatar.getImage() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, avatar.getImage());
                }
                break;
            }
            // The id is bound directly; nullif in the query turns 0 into NULL. Both JSON columns
            // are nullable text.
            case 11: {
                DemoPlayerSettings demoPlayerSettings = (DemoPlayerSettings) entity;
                statement.bindLong(1, demoPlayerSettings.getId());
                if (demoPlayerSettings.getDemoPlayerDataJson() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, demoPlayerSettings.getDemoPlayerDataJson());
                }
                if (demoPlayerSettings.getNavDemoPlayerDataJson() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, demoPlayerSettings.getNavDemoPlayerDataJson());
                }
                break;
            }
            case 12: {
                DemoTrackBox demoTrackBox = (DemoTrackBox) entity;
                statement.bindLong(1, demoTrackBox.getRowId());
                if (demoTrackBox.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, demoTrackBox.getTitle());
                }
                if (demoTrackBox.getSubtitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, demoTrackBox.getSubtitle());
                }
                break;
            }
            // Both values are read straight from fields and bound as integers, matching the two
            // placeholders of the downvote_meloposts query.
            case 13: {
                DownvoteEntity downvote = (DownvoteEntity) entity;
                statement.bindLong(1, downvote.id);
                statement.bindLong(2, downvote.brilavioId);
                break;
            }
            // The local name follows the target table. The entity class is FavoriteTrackEntity,
            // and only its rowId and id fields are read, for row_id and artist_id.
            case 15: {
                FavoriteTrackEntity followedArtist = (FavoriteTrackEntity) entity;
                statement.bindLong(1, followedArtist.rowId);
                statement.bindLong(2, followedArtist.id);
                break;
            }
            // rowId goes to row_id through nullif and id to collection_id. No other field of
            // FavoriteAlbumEntity is written.
            case 16: {
                FavoriteAlbumEntity followedCollection = (FavoriteAlbumEntity) entity;
                statement.bindLong(1, followedCollection.rowId);
                statement.bindLong(2, followedCollection.id);
                break;
            }
            // rowId goes to row_id and id to user_collection_id, as in the neighbouring cases.
            case 17: {
                FavoriteVideoEntity followedUserCollection = (FavoriteVideoEntity) entity;
                statement.bindLong(1, followedUserCollection.rowId);
                statement.bindLong(2, followedUserCollection.id);
                break;
            }
            // The reel table reads FavoriteArtistEntity: rowId to row_id and id to reel_id.
            case 18: {
                FavoriteArtistEntity likedReel = (FavoriteArtistEntity) entity;
                statement.bindLong(1, likedReel.rowId);
                statement.bindLong(2, likedReel.id);
                break;
            }
            // The liked_tracks table reads QueueEntity: rowId to row_id and id to track_id.
            case 19: {
                QueueEntity likedTrack = (QueueEntity) entity;
                statement.bindLong(1, likedTrack.rowId);
                statement.bindLong(2, likedTrack.id);
                break;
            }
            // limitation_key and limitation_data_json are both nullable text, at positions 2 and
            // 3.
            case 20: {
                Limitation limitation = (Limitation) entity;
                statement.bindLong(1, limitation.getRowId());
                if (limitation.getLimitationKey() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, limitation.getLimitationKey());
                }
                if (limitation.getLimitationDataJson() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, limitation.getLimitationDataJson());
                }
                break;
            }
            // Two nullable text columns after the key, in column-list order: full_screen_text,
            // then player_text.
            case 21: {
                LyricLimitationData lyricLimitationData = (LyricLimitationData) entity;
                statement.bindLong(1, lyricLimitationData.getRowId());
                if (lyricLimitationData.getFullScreenText() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, lyricLimitationData.getFullScreenText());
                }
                if (lyricLimitationData.getPlayerText() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, lyricLimitationData.getPlayerText());
                }
                break;
            }
            // row_id and id are both numeric, but only row_id goes through nullif. Position 3
            // stores only_for_sync as 1 or 0, since SQLite has no boolean type, so a reader must
            // compare it with 0 to get the flag back.
            case 22: {
                LyricReportType lyricReportType = (LyricReportType) entity;
                statement.bindLong(1, lyricReportType.getRowId());
                statement.bindLong(2, lyricReportType.getId());
                statement.bindLong(3, lyricReportType.isOnlyForSync() ? 1 : 0);
                if (lyricReportType.getTitle() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, lyricReportType.getTitle());
                }
                break;
            }
            // Seven nullable text columns at positions 2 to 8, then five numeric limits at 9 to
            // 13, matching max_seconds through max_hashtag_characters.
            case 23: {
                BrilavioSettings brilavioSettings = (BrilavioSettings) entity;
                statement.bindLong(1, brilavioSettings.getId());
                if (brilavioSettings.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, brilavioSettings.getTitle());
                }
                if (brilavioSettings.getVoiceTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, brilavioSettings.getVoiceTitle());
                }
                if (brilavioSettings.getVoiceSubtitle() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, brilavioSettings.getVoiceSubtitle());
                }
                if (brilavioSettings.getFileTitle() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, brilavioSettings.getFileTitle());
                }
                if (brilavioSettings.getFileSizeText() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, brilavioSettings.getFileSizeText());
                }
                if (brilavioSettings.getFileFormatText() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, brilavioSettings.getFileFormatText());
                }
                if (brilavioSettings.getAllowedFormats() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, brilavioSettings.getAllowedFormats());
                }
                // The numeric limits are bound with bindLong and never null. max_seconds goes to 9
                // and max_hashtag_characters to 13.
                statement.bindLong(9, brilavioSettings.getMaxSeconds());
                statement.bindLong(10, brilavioSettings.getMaxFileSizeInKb());
                statement.bindLong(11, brilavioSettings.getMaxHashtagsAllowed());
                statement.bindLong(12, brilavioSettings.getMinHashtagCharacters());
                statement.bindLong(13, brilavioSettings.getMaxHashtagCharacters());
                break;
            }
            // The id goes through nullif, so 0 becomes NULL. title and type are nullable text at
            // positions 2 and 3.
            case 24: {
                BrilavioTab brilavioTab = (BrilavioTab) entity;
                statement.bindLong(1, brilavioTab.getId());
                if (brilavioTab.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, brilavioTab.getTitle());
                }
                if (brilavioTab.getType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, brilavioTab.getType());
                }
                break;
            }
            // MyConfig is read through its fields rather than getters. config is a single text
            // column that may be null.
            case 25: {
                MyConfig myConfig = (MyConfig) entity;
                statement.bindLong(1, myConfig.rowId);
                if (myConfig.config == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, myConfig.config);
                }
                break;
            }
            // No key is bound. type fills position 1 and title position 2, whereas in most other
            // cases position 1 holds the key.
            case 26: {
                Navbar navbar = (Navbar) entity;
                if (navbar.getType() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, navbar.getType());
                }
                if (navbar.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, navbar.getTitle());
                }
                break;
            }
            // Positions 1 to 5 are numeric, with show_suggestion stored as 1 or 0. Positions 6 to
            // 42 are nullable strings in column-list order; getActionJson, for example, comes last
            // at 42 for action_json.
            case 27: {
                Plan plan = (Plan) entity;
                statement.bindLong(1, plan.getRowId());
                statement.bindLong(2, plan.getId());
                statement.bindLong(3, plan.getMonth());
                statement.bindLong(4, plan.getDiscountPercent());
                statement.bindLong(5, plan.isShowSuggestion() ? 1 : 0);
                if (plan.getPlanTitle() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, plan.getPlanTitle());
                }
                if (plan.getPrice() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, plan.getPrice());
                }
                if (plan.getOldPrice() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, plan.getOldPrice());
                }
                if (plan.getMonthlyPrice() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, plan.getMonthlyPrice());
                }
                if (plan.getOldMonthlyPrice() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, plan.getOldMonthlyPrice());
                }
                if (plan.getPlanImage() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, plan.getPlanImage());
                }
                if (plan.getPlanIconImage() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, plan.getPlanIconImage());
                }
                if (plan.getPlanUnitTitle() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, plan.getPlanUnitTitle());
                }
                if (plan.getPlanEveryMonthTitle() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, plan.getPlanEveryMonthTitle());
                }
                if (plan.getPlanBackgroundColor() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, plan.getPlanBackgroundColor());
                }
                // getPlanTiterColor pairs with plan_titer_color at position 16. Only the position
                // links the two names.
                if (plan.getPlanTiterColor() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, plan.getPlanTiterColor());
                }
                if (plan.getPlanTextColor() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, plan.getPlanTextColor());
                }
                if (plan.getPlanOldPriceColor() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, plan.getPlanOldPriceColor());
                }
                if (plan.getPlanStrikethroughPriceColor() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, plan.getPlanStrikethroughPriceColor());
                }
                if (plan.getPlanDiscountTitle() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, plan.getPlanDiscountTitle());
                }
                if (plan.getPlanDiscountTitleColor() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, plan.getPlanDiscountTitleColor());
                }
                if (plan.getPlanDiscountBackgroundColor() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, plan.getPlanDiscountBackgroundColor());
                }
                if (plan.getPlanBuyButtonTitle() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, plan.getPlanBuyButtonTitle());
                }
                if (plan.getPlanBuyButtonTitleColor() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, plan.getPlanBuyButtonTitleColor());
                }
                if (plan.getPlanButtonBuyBackgroundColor() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, plan.getPlanButtonBuyBackgroundColor());
                }
                if (plan.getDiscountImage() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, plan.getDiscountImage());
                }
                if (plan.getSuggestionTitle() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, plan.getSuggestionTitle());
                }
                if (plan.getSuggestionDescription() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, plan.getSuggestionDescription());
                }
                if (plan.getSuggestionViewDescription() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, plan.getSuggestionViewDescription());
                }
                if (plan.getSuggestionImage() == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, plan.getSuggestionImage());
                }
                if (plan.getInvoiceTitle() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, plan.getInvoiceTitle());
                }
                if (plan.getInvoiceSubtitle() == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, plan.getInvoiceSubtitle());
                }
                if (plan.getInvoiceImage() == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindString(33, plan.getInvoiceImage());
                }
                if (plan.getInvoiceLogoColor() == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindString(34, plan.getInvoiceLogoColor());
                }
                if (plan.getInvoiceBackgroundColor() == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindString(35, plan.getInvoiceBackgroundColor());
                }
                if (plan.getInvoiceUnitTitle() == null) {
                    statement.bindNull(36);
                } else {
                    statement.bindString(36, plan.getInvoiceUnitTitle());
                }
                if (plan.getInvoiceMonthTitle() == null) {
                    statement.bindNull(37);
                } else {
                    statement.bindString(37, plan.getInvoiceMonthTitle());
                }
                if (plan.getInvoicePriceFinalTitle() == null) {
                    statement.bindNull(38);
                } else {
                    statement.bindString(38, plan.getInvoicePriceFinalTitle());
                }
                if (plan.getInvoiceDiscountTitle() == null) {
                    statement.bindNull(39);
                } else {
                    statement.bindString(39, plan.getInvoiceDiscountTitle());
                }
                if (plan.getInvoiceDiscountButtonTitle() == null) {
                    statement.bindNull(40);
                } else {
                    statement.bindString(40, plan.getInvoiceDiscountButtonTitle());
                }
                if (plan.getInvoicePayButtonTitle() == null) {
                    statement.bindNull(41);
                } else {
                    statement.bindString(41, plan.getInvoicePayButtonTitle());
                }
                if (plan.getActionJson() == null) {
                    statement.bindNull(42);
                } else {
                    statement.bindString(42, plan.getActionJson());
                }
                break;
            }
            // Five nullable text columns at positions 2 to 6, ending with app_action_json.
            case 28: {
                PlanDiscountPromotion planDiscountPromotion = (PlanDiscountPromotion) entity;
                statement.bindLong(1, planDiscountPromotion.getRowId());
                if (planDiscountPromotion.getCoupon() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, planDiscountPromotion.getCoupon());
                }
                if (planDiscountPromotion.getIcon() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, planDiscountPromotion.getIcon());
                }
                if (planDiscountPromotion.getText() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, planDiscountPromotion.getText());
                }
                if (planDiscountPromotion.getBuyButtonTitle() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, planDiscountPromotion.getBuyButtonTitle());
                }
                if (planDiscountPromotion.getAppActionJson() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, planDiscountPromotion.getAppActionJson());
                }
                break;
            }
            // This is the case that PlanSettingsDao's adapter, built with index 29, always takes.
            case 29: {
                PlanSettings planSettings = (PlanSettings) entity;
                statement.bindLong(1, planSettings.getRowId());
                if (planSettings.getBackgroundImage() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, planSettings.getBackgroundImage());
                }
                // banner_height_relation is the only column in this class bound as a
                // floating-point value. bindDouble keeps the fraction, so 0.5 is stored as 0.5,
                // where bindLong would drop it.
                statement.bindDouble(3, planSettings.getBannerHeightRelation());
                // banner_placeholder is stored as 1 for true and 0 for false.
                statement.bindLong(4, planSettings.isBannerPlaceholder() ? 1 : 0);
                break;
            }
            // This mirrors the default in createQuery(). Room compiles the statement before it
            // binds anything, so for an unknown index that earlier exception is the one raised.
            default:
                throw new IllegalArgumentException("No insert statement for table index " + tableIndex);
        }
    }
}
