/*
 * Builds and tears down the app database's SQLite schema for Room's open helper. CREATE_TABLES is
 * the one list both directions use: createAllTables runs each statement in array order and then
 * records IDENTITY_HASH in room_master_table, while dropAllTables reads each table's name back out
 * of those same statements and drops it. A table is therefore added, renamed or removed by editing
 * that array alone. Such a change goes together with VERSION and IDENTITY_HASH, because
 * RoomOpenHelper compares the stored hash with this one when the database opens. The two lifecycle
 * hooks at the end do no work of their own.
 */
package schema;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Creates, drops and opens the app database's schema for RoomOpenHelper. The tables and their
 * columns are the ones the DAOs and their callers read and write; the identity hash is the one
 * AppDatabase_Impl hands to RoomOpenHelper.
 */
public final class OpenHelperDelegate extends RoomOpenHelper.Delegate {
    /**
     * The schema version the delegate reports through its super constructor. The open helper
     * compares it with the version stored in the file to choose between creating, upgrading and
     * downgrading. For example, a file stored at version 2 that is opened while this is 3 takes
     * the upgrade path, not createAllTables.
     */
    public static final int VERSION = 3;

    /**
     * Written into room_master_table by createAllTables and checked by RoomOpenHelper when the
     * database opens, so it must equal the value the generated database class passes. It is joined
     * into the SQL between single quotes, so it must not contain a quote character.
     */
    public static final String IDENTITY_HASH = "a1436ded08ceded84c279c9f9bf33cc4";

    // One CREATE statement per table, in the order of the invalidation tracker's table list.
    public static final String[] CREATE_TABLES = {
        "CREATE TABLE IF NOT EXISTS `contact_us_category` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `title` TEXT)",
        "CREATE TABLE IF NOT EXISTS `checksum` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contact_us_category` TEXT, `plans` TEXT, `settings` TEXT, `features` TEXT, `plans_banner` TEXT, `plan_discount_promotion` TEXT, `tickets_files` TEXT, `ticket_page` TEXT, `plan_settings` TEXT, `artists_header` TEXT, `demo_track_box` TEXT, `limitations` TEXT, `lyric_limitations_data` TEXT, `lyric_report_types` TEXT, `advertise_data` TEXT, `reports` TEXT, `search_history_titles` TEXT, `brilavio_settings` TEXT, `default_avatars` TEXT, `social_report_categories` TEXT, `reel_settings` TEXT, `demo_player_settings` TEXT, `navbar_items` TEXT, `brilavio_tabs` TEXT)",
        "CREATE TABLE IF NOT EXISTS `setting` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `google_play` INTEGER NOT NULL, `direct_link` TEXT, `instagram_page` TEXT, `instagram_link` TEXT, `remaining_until_320` INTEGER NOT NULL, `support_email` TEXT, `plan_discount_text` TEXT, `slogan` TEXT, `enable_track_share` INTEGER NOT NULL, `enable_playlist_share` INTEGER NOT NULL, `enable_artist_share` INTEGER NOT NULL, `enable_reel_share` INTEGER NOT NULL, `enable_user_collection_share` INTEGER NOT NULL, `enable_visit_request` INTEGER NOT NULL, `show_using_vpn` INTEGER NOT NULL, `title_using_vpn` TEXT, `player_notification_permission` INTEGER NOT NULL, `offline_share_track_text` TEXT, `offline_share_user_collection_text` TEXT, `offline_share_reel_text` TEXT, `ad_break_request_second` INTEGER NOT NULL, `ad_break_show_second` INTEGER NOT NULL, `ad_break_status` INTEGER NOT NULL, `reels_view_request_status` INTEGER NOT NULL, `reels_view_request_time` INTEGER NOT NULL, `tracks_listen_request_status` INTEGER NOT NULL, `tracks_listen_request_time` INTEGER NOT NULL, `brilavio_play_request_status` INTEGER NOT NULL, `brilavio_play_request_time` INTEGER NOT NULL, `logo_image` TEXT)",
        "CREATE TABLE IF NOT EXISTS `premium_feature_data` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `subtitle` TEXT, `title` TEXT, `show` INTEGER NOT NULL)",
        "CREATE TABLE IF NOT EXISTS `premium_features` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `feature` TEXT, `show_on_top` INTEGER NOT NULL)",
        "CREATE TABLE IF NOT EXISTS `plan_discount_promotion` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `coupon` TEXT, `icon` TEXT, `text` TEXT, `buy_button_title` TEXT, `app_action_json` TEXT)",
        "CREATE TABLE IF NOT EXISTS `ticket_page` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ticket_page_second_text` TEXT, `ticket_page_first_color` TEXT, `my_welretro_ticket_title` TEXT, `my_welretro_ticket_subtitle_color` TEXT, `ticket_page_first_text` TEXT, `ticket_page_top_icon` TEXT, `my_welretro_ticket_image` TEXT, `my_welretro_ticket_title_color` TEXT, `ticket_page_second_color` TEXT, `ticket_page_top_image` TEXT, `my_welretro_ticket_subtitle` TEXT)",
        "CREATE TABLE IF NOT EXISTS `ticket_files` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `allowed_formats` TEXT, `allowed_count` INTEGER NOT NULL, `allowed_max_size` INTEGER NOT NULL)",
        "CREATE TABLE IF NOT EXISTS `lyric_report_type` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `only_for_sync` INTEGER NOT NULL, `title` TEXT)",
        "CREATE TABLE IF NOT EXISTS `report` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `report_category_name` TEXT, `message` TEXT, `need_description` INTEGER NOT NULL)",
        "CREATE TABLE IF NOT EXISTS `lyric_limitation_data` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `full_screen_text` TEXT, `player_text` TEXT)",
        "CREATE TABLE IF NOT EXISTS `advertise_data` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `advertise_type` TEXT, `ads_limit_counts` INTEGER NOT NULL, `ads_limit_counts_to_call_request` INTEGER NOT NULL, `limitations_json` TEXT)",
        "CREATE TABLE IF NOT EXISTS `artist_header` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `persian_artists_title` TEXT, `persian_artists_image` TEXT, `foreign_artists_title` TEXT, `foreign_artists_image` TEXT, `followed_artists_title` TEXT, `followed_artists_image` TEXT, `recently_visited_artists_title` TEXT, `recently_visited_artists_image` TEXT)",
        "CREATE TABLE IF NOT EXISTS `demo_track_box` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `subtitle` TEXT)",
        "CREATE TABLE IF NOT EXISTS `plans_banner` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `image` TEXT, `type` TEXT, `should_send_request` INTEGER NOT NULL, `action_json` TEXT)",
        "CREATE TABLE IF NOT EXISTS `plan_settings` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `background_image` TEXT, `banner_height_relation` REAL NOT NULL, `banner_placeholder` INTEGER NOT NULL)",
        "CREATE TABLE IF NOT EXISTS `limitation` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `limitation_key` TEXT, `limitation_data_json` TEXT)",
        "CREATE TABLE IF NOT EXISTS `search_history_title` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `model_type_title` TEXT, `model_type` TEXT)",
        "CREATE TABLE IF NOT EXISTS `plans` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `month` INTEGER NOT NULL, `discount_percent` INTEGER NOT NULL, `show_suggestion` INTEGER NOT NULL, `plan_title` TEXT, `price` TEXT, `old_price` TEXT, `monthly_price` TEXT, `old_monthly_price` TEXT, `plan_image` TEXT, `plan_icon_image` TEXT, `plan_unit_title` TEXT, `plan_every_month_title` TEXT, `plan_background_color` TEXT, `plan_titer_color` TEXT, `plan_text_color` TEXT, `plan_old_price_color` TEXT, `plan_strikethrough_price_color` TEXT, `plan_discount_title` TEXT, `plan_discount_title_color` TEXT, `plan_discount_background_color` TEXT, `plan_buy_button_title` TEXT, `plan_buy_button_title_color` TEXT, `plan_button_buy_background_color` TEXT, `discount_image` TEXT, `suggestion_title` TEXT, `suggestion_description` TEXT, `suggestion_view_description` TEXT, `suggestion_image` TEXT, `invoice_title` TEXT, `invoice_subtitle` TEXT, `invoice_image` TEXT, `invoice_logo_color` TEXT, `invoice_background_color` TEXT, `invoice_unit_title` TEXT, `invoice_month_title` TEXT, `invoice_price_final_title` TEXT, `invoice_discount_title` TEXT, `invoice_discount_button_title` TEXT, `invoice_pay_button_title` TEXT, `action_json` TEXT)",
        "CREATE TABLE IF NOT EXISTS `upkeep` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `upkeep_url` TEXT)",
        "CREATE TABLE IF NOT EXISTS `search_history` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `identifier` TEXT, `object_json` TEXT, `type` TEXT, `updated_at` INTEGER NOT NULL)",
        "CREATE TABLE IF NOT EXISTS `download` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `track_id` INTEGER NOT NULL, `track_json` TEXT, `quality` TEXT, `path` TEXT, `updated_at` INTEGER NOT NULL)",
        "CREATE TABLE IF NOT EXISTS `user_downloaded_tracks_per_day` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `track_id` INTEGER NOT NULL, `date` TEXT, `url` TEXT)",
        "CREATE TABLE IF NOT EXISTS `recently_tracks` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `track_id` INTEGER NOT NULL, `track_json` TEXT, `updated_at` INTEGER NOT NULL)",
        "CREATE TABLE IF NOT EXISTS `recently_artists` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `artist_id` INTEGER NOT NULL, `image` TEXT, `large_image` TEXT, `updated_at` INTEGER NOT NULL)",
        "CREATE TABLE IF NOT EXISTS `recently_collections` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `collection_id` INTEGER NOT NULL, `image` TEXT, `large_image` TEXT, `premium` INTEGER NOT NULL, `is_updated` INTEGER NOT NULL, `updated_tracks` INTEGER NOT NULL, `updated_days` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL)",
        "CREATE TABLE IF NOT EXISTS `followed_collections` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `collection_id` INTEGER NOT NULL)",
        "CREATE TABLE IF NOT EXISTS `followed_artists` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `artist_id` INTEGER NOT NULL)",
        "CREATE TABLE IF NOT EXISTS `liked_tracks` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `track_id` INTEGER NOT NULL)",
        "CREATE TABLE IF NOT EXISTS `my_config` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `config` TEXT)",
        "CREATE TABLE IF NOT EXISTS `liked_reels` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `reel_id` INTEGER NOT NULL)",
        "CREATE TABLE IF NOT EXISTS `followed_user_collections` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_collection_id` INTEGER NOT NULL)",
        "CREATE TABLE IF NOT EXISTS `brilavio_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `voice_title` TEXT, `voice_subtitle` TEXT, `file_title` TEXT, `file_size_text` TEXT, `file_format_text` TEXT, `allowed_formats` TEXT, `max_seconds` INTEGER NOT NULL, `max_file_size_in_kb` INTEGER NOT NULL, `max_hashtags_allowed` INTEGER NOT NULL, `min_hashtag_characters` INTEGER NOT NULL, `max_hashtag_characters` INTEGER NOT NULL)",
        "CREATE TABLE IF NOT EXISTS `user_collections` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_collection_id` INTEGER NOT NULL)",
        "CREATE TABLE IF NOT EXISTS `stored_downloads` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `track_id` INTEGER NOT NULL, `path` TEXT, `quality` TEXT)",
        "CREATE TABLE IF NOT EXISTS `upvote_meloposts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `brilavio_id` INTEGER NOT NULL)",
        "CREATE TABLE IF NOT EXISTS `downvote_meloposts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `brilavio_id` INTEGER NOT NULL)",
        "CREATE TABLE IF NOT EXISTS `social_report` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `type` TEXT, `title` TEXT)",
        "CREATE TABLE IF NOT EXISTS `sync_download_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `retry_threshold` INTEGER NOT NULL, `is_active` INTEGER NOT NULL)",
        "CREATE TABLE IF NOT EXISTS `reel_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_advertise_active` INTEGER NOT NULL, `advertise_show_count` INTEGER NOT NULL, `advertise_request_count` INTEGER NOT NULL, `advertise_limitation_dialog_show_count` INTEGER NOT NULL, `reel_limitation_dialog_json` TEXT, `reel_advertise_final_page_json` TEXT)",
        "CREATE TABLE IF NOT EXISTS `demo_player_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `demo_player_data_json` TEXT, `nav_demo_player_data_json` TEXT)",
        "CREATE TABLE IF NOT EXISTS `default_avatars` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `image` TEXT)",
        "CREATE TABLE IF NOT EXISTS `navbar_items` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `title` TEXT, `icon` TEXT, `selected_icon` TEXT)",
        "CREATE TABLE IF NOT EXISTS `brilavio_tabs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `type` TEXT)",
    };

    public final RoomDatabase database;

    public OpenHelperDelegate(RoomDatabase database) {
        // RoomOpenHelper.Delegate takes its version from this call, so the number reported is
        // always VERSION, whatever database is passed in.
        super(VERSION);
        this.database = database;
    }

    /**
     * RoomOpenHelper calls this for a newly created file. Every statement uses IF NOT EXISTS, so a
     * table that is already there keeps its current columns and raises no error. A changed column
     * list in CREATE_TABLES therefore never reaches an existing table through this method.
     */
    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // Tables are created in array order. None of the statements references another table, so
        // the order carries no dependency between them.
        for (String sql : CREATE_TABLES) {
            db.execSQL(sql);
        }
        // Room's bookkeeping table is kept out of CREATE_TABLES, so the drop loop below never
        // removes it.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed key 42 together with INSERT OR REPLACE keeps a single row. Running this on a
        // file that already holds a hash overwrites that row instead of adding a second one.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
    }

    /**
     * The table names come from the CREATE statements rather than from a second list, so the
     * tables dropped are always exactly the ones createAllTables makes.
     */
    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        for (String sql : CREATE_TABLES) {
            // The name is the text between the first and second backtick. In "CREATE TABLE IF NOT
            // EXISTS `upkeep` (`row_id` ...", the first backtick sits just before the u, and the
            // search for the next one starts one place past it and stops right after the p, giving
            // "upkeep". Each entry must therefore quote its table name first. A statement with no
            // backtick makes both indexOf calls return -1, and substring(0, -1) then throws.
            String table = sql.substring(sql.indexOf('`') + 1, sql.indexOf('`', sql.indexOf('`') + 1));
            // IF EXISTS lets the loop continue when a listed table is missing from the file, for
            // example one that an older schema never created.
            db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
    }

    /**
     * Nothing runs after creation; all schema work is in createAllTables.
     */
    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
    }
}
