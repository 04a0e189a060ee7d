package app.data;

import app.database.CleanupStatements;
import net.welretro.android.struct.entities.PlanSettings;

/**
 * The table helpers of app.cursor.AppUtils under the names the logout and the plan-settings save
 * in app.callbacks.AppUtils call them by: the checksum DAO, the plan_settings read, and the
 * one-table clears (each in its own transaction).
 */
public final class DatabaseUtils {
    private DatabaseUtils() {
    }

    public static CleanupStatements getMetadataDao() {
        return app.cursor.AppUtils.getChecksumDao();
    }

    public static PlanSettings getPlanSettings() {
        return app.cursor.AppUtils.getPlanSettings();
    }

    public static void clearPlanSettings() {
        app.cursor.AppUtils.clearPlanSettings();
    }

    // recently_collections
    public static void clearUserCollections() {
        app.cursor.AppUtils.clearRecentCollections();
    }

    // ticket_files
    public static void clearDiscounts() {
        app.cursor.AppUtils.clearTicketFiles();
    }

    // search_history_title
    public static void clearCategories() {
        app.cursor.AppUtils.clearSearchHistoryTitles();
    }

    // brilavio_tabs
    public static void clearHashtags() {
        app.cursor.AppUtils.clearBrilavioTabs();
    }

    // user_downloaded_tracks_per_day
    public static void clearPending() {
        app.cursor.AppUtils.clearDailyDownloads();
    }
}
