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

/**
 * Insert adapter for the tables that EntityInsertAdapter does not cover, chosen by the index given
 * at construction (the DAOs and AppDatabase_Impl pass the index of their table). createQuery() and
 * bind() switch on the same index, so each case's column list and bind positions stay in step.
 * Like Room's generated adapters, the key column goes through nullif(?, 0), so a key still 0 makes
 * SQLite assign one.
 */
public final class TrackDao extends EntityInsertionAdapter<Object> {
    public final int tableIndex;

    public TrackDao(RoomDatabase database, int index) {
        super(database);
        this.tableIndex = index;
    }

    // The callers' name for inserting a whole list in one statement loop.
    public final void insertAll(Iterable<?> entities) {
        insert((Iterable<Object>) entities);
    }

    @Override
    protected String createQuery() {
        switch (tableIndex) {
            case 0:
                return "INSERT OR ABORT INTO `advertise_data` (`row_id`,`advertise_type`,`ads_limit_counts`,`ads_limit_counts_to_call_request`,`limitations_json`) VALUES (nullif(?, 0),?,?,?,?)";
            case 1:
                return "INSERT OR ABORT INTO `artist_header` (`row_id`,`persian_artists_title`,`persian_artists_image`,`foreign_artists_title`,`foreign_artists_image`,`followed_artists_title`,`followed_artists_image`,`recently_visited_artists_title`,`recently_visited_artists_image`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            case 8:
                return "INSERT OR ABORT INTO `checksum` (`row_id`,`contact_us_category`,`plans`,`settings`,`features`,`plans_banner`,`plan_discount_promotion`,`tickets_files`,`ticket_page`,`plan_settings`,`artists_header`,`demo_track_box`,`limitations`,`lyric_limitations_data`,`lyric_report_types`,`advertise_data`,`reports`,`search_history_titles`,`brilavio_settings`,`default_avatars`,`social_report_categories`,`reel_settings`,`demo_player_settings`,`navbar_items`,`brilavio_tabs`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 9:
                return "INSERT OR ABORT INTO `contact_us_category` (`row_id`,`id`,`title`) VALUES (nullif(?, 0),?,?)";
            case 11:
                return "INSERT OR ABORT INTO `demo_player_settings` (`id`,`demo_player_data_json`,`nav_demo_player_data_json`) VALUES (nullif(?, 0),?,?)";
            case 12:
                return "INSERT OR ABORT INTO `demo_track_box` (`row_id`,`title`,`subtitle`) VALUES (nullif(?, 0),?,?)";
            case 13:
                return "INSERT OR ABORT INTO `downvote_meloposts` (`id`,`brilavio_id`) VALUES (nullif(?, 0),?)";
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
            case 25:
                return "INSERT OR ABORT INTO `my_config` (`row_id`,`config`) VALUES (nullif(?, 0),?)";
            case 28:
                return "INSERT OR ABORT INTO `plan_discount_promotion` (`row_id`,`coupon`,`icon`,`text`,`buy_button_title`,`app_action_json`) VALUES (nullif(?, 0),?,?,?,?,?)";
            case 29:
                return "INSERT OR ABORT INTO `plan_settings` (`row_id`,`background_image`,`banner_height_relation`,`banner_placeholder`) VALUES (nullif(?, 0),?,?,?)";
            default:
                throw new IllegalArgumentException("No insert statement for table index " + tableIndex);
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        switch (tableIndex) {
            case 0: {
                AdvertiseData advertiseData = (AdvertiseData) entity;
                statement.bindLong(1, advertiseData.getRowId());
                if (advertiseData.getAdvertiseType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, advertiseData.getAdvertiseType());
                }
                statement.bindLong(3, advertiseData.getAdsLimitCounts());
                statement.bindLong(4, advertiseData.getAdsLimitCountsToCallRequest());
                if (advertiseData.getLimitationsJson() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, advertiseData.getLimitationsJson());
                }
                break;
            }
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
            case 13: {
                DownvoteEntity downvote = (DownvoteEntity) entity;
                statement.bindLong(1, downvote.id);
                statement.bindLong(2, downvote.brilavioId);
                break;
            }
            case 15: {
                FavoriteTrackEntity followedArtist = (FavoriteTrackEntity) entity;
                statement.bindLong(1, followedArtist.rowId);
                statement.bindLong(2, followedArtist.id);
                break;
            }
            case 16: {
                FavoriteAlbumEntity followedCollection = (FavoriteAlbumEntity) entity;
                statement.bindLong(1, followedCollection.rowId);
                statement.bindLong(2, followedCollection.id);
                break;
            }
            case 17: {
                FavoriteVideoEntity followedUserCollection = (FavoriteVideoEntity) entity;
                statement.bindLong(1, followedUserCollection.rowId);
                statement.bindLong(2, followedUserCollection.id);
                break;
            }
            case 18: {
                FavoriteArtistEntity likedReel = (FavoriteArtistEntity) entity;
                statement.bindLong(1, likedReel.rowId);
                statement.bindLong(2, likedReel.id);
                break;
            }
            case 19: {
                QueueEntity likedTrack = (QueueEntity) entity;
                statement.bindLong(1, likedTrack.rowId);
                statement.bindLong(2, likedTrack.id);
                break;
            }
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
            case 29: {
                PlanSettings planSettings = (PlanSettings) entity;
                statement.bindLong(1, planSettings.getRowId());
                if (planSettings.getBackgroundImage() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, planSettings.getBackgroundImage());
                }
                statement.bindDouble(3, planSettings.getBannerHeightRelation());
                statement.bindLong(4, planSettings.isBannerPlaceholder() ? 1 : 0);
                break;
            }
            default:
                throw new IllegalArgumentException("No insert statement for table index " + tableIndex);
        }
    }
}
