package app.prefs;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.ActionCallback;
import app.database.queries.DatabaseQueries;
import app.loaders.FileCache;
import app.query.AppQueries;
import net.welretro.android.database.AppDatabase;
import net.welretro.android.main.MyApplication;
import player.prefs.TrackPrefs;

/**
 * The clears the logout in app.callbacks.AppUtils calls under these names: one table each
 * (through the clear the tree already has for it, or the stored_downloads DAO's delete-all), and
 * clearSession for what both branches of clearLocalData reset outside the tables.
 */
public final class PreferenceUtils {
    private PreferenceUtils() {
    }

    // stored_downloads
    public static void clearDownloads() {
        ActionCallback dao = AppDatabase.getInstance(MyApplication.appContext).getActionCallback();
        RoomDatabase db = dao.database;
        SharedSQLiteStatement clear = (SharedSQLiteStatement) dao.clearStatement;
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = clear.acquire();
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            clear.release(statement);
        }
    }

    // sync_download_settings
    public static void clearDownloadQueue() {
        AppQueries.deleteSyncDownloadSettings();
    }

    // reel_settings
    public static void clearRecentPlays() {
        DatabaseQueries.deleteAllReelSettings();
    }

    // social_report
    public static void clearRecentSearches() {
        DatabaseQueries.deleteAllSocialReports();
    }

    // brilavio_settings
    public static void clearUserSettings() {
        AppQueries.deleteBrilavioSettings();
    }

    // premium_feature_data
    public static void clearMessages() {
        DatabaseQueries.deleteAllEntries();
    }

    /**
     * The stored playing track and position (the player progress is reset to 0 just before) and
     * the cached server responses, as the logout in utils.AppUtils clears them.
     */
    public static void clearSession() {
        TrackPrefs.clearPlaybackState();
        FileCache.clearRequestCache();
    }
}
