package app.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.CleanupStatements;
import net.welretro.android.database.AppDatabase;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.entities.PlanSettings;

/**
 * Table helpers that the logout and the plan-settings save in app.callbacks.AppUtils call. The
 * checksum DAO and the plan_settings read and clear are app.cursor.AppUtils' own; the other clears
 * empty one table each through the statement its DAO holds, in one transaction per table.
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

    // user_collections
    public static void clearUserCollections() {
        AppDatabase database = AppDatabase.getInstance(MyApplication.appContext);
        run(database, database.getPlaylistDao().deleteAllStatement);
    }

    // plan_discount_promotion
    public static void clearDiscounts() {
        AppDatabase database = AppDatabase.getInstance(MyApplication.appContext);
        run(database, database.getPlanDiscountDao().clearStatement);
    }

    // contact_us_category
    public static void clearCategories() {
        AppDatabase database = AppDatabase.getInstance(MyApplication.appContext);
        run(database, database.getContactUsCategoryDao().statement);
    }

    // brilavio_tabs, the reel feed's hashtag tabs
    public static void clearHashtags() {
        app.cursor.AppUtils.clearBrilavioTabs();
    }

    // user_downloaded_tracks_per_day, the user's downloads counted against the daily limit
    public static void clearPending() {
        app.cursor.AppUtils.clearDailyDownloads();
    }

    private static void run(RoomDatabase database, Object statement) {
        SharedSQLiteStatement shared = (SharedSQLiteStatement) statement;
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquired = shared.acquire();
        database.beginTransaction();
        try {
            acquired.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            shared.release(acquired);
        }
    }
}
