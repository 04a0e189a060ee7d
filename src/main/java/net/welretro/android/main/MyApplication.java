package net.welretro.android.main;

import A2.StringUtils;

import app.network.AppConfig;

import L5.LifecycleCallbacks;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;

import io.sentry.Sentry;

import java.io.File;

import app.data.util.AppDataUtils;

import net.welretro.android.activities.DownloadManagerActivity;
import net.welretro.android.activities.MainActivity;
import net.welretro.android.activities.ReelsActivity;
import net.welretro.android.activities.SplashScreenActivity;
import net.welretro.android.activities.TicketActivity;
import net.welretro.android.database.AppDatabase;
import net.welretro.android.webservice.ApiClient;
import net.welretro.android.webservice.ApiServiceHolder;
import net.welretro.android.webservice.LongTimeoutApiClient;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import org.json.JSONObject;

import app.dialog.ActionDialog;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import com.google.android.exoplayer2.util.Util;

import app.database.CleanupStatement2;
import app.database.ConfigDao;

import z0.Analytics;

/**
 * Process-wide state lives in statics (appContext, database, instance, the API source) so screens
 * and helpers can reach it without a Context; most of it is only usable after onCreate has run.
 */
public class MyApplication extends Application {

    public String userAgent;
    public MainActivity mainActivity;
    public ReelsActivity reelsActivity;
    public TicketActivity ticketActivity;
    public DownloadManagerActivity downloadManagerActivity;
    public static Context appContext;
    public int counter = 0;
    public static AppDatabase database;
    public String sessionKey;
    /** The login phone number (LoginFragment); HeaderInterceptor signs requests with it. */
    public String appToken;
    /** Cleared when the user closes the VPN banner (VpnWarningDismissListener); ApiCallback reads it. */
    public boolean vpnWarningEnabled = true;
    public boolean loggedIn;
    /** Set when the user's stored lists (liked reels and the like) changed on the server. */
    public boolean userDataUpdated;
    public static MyApplication instance;
    /** The activity in front and whether any screen is started; LifecycleCallbacks keeps both. */
    public androidx.fragment.app.FragmentActivity currentActivity;
    public boolean isInForeground;

    public AppConfig appConfig;
    public boolean debugEnabled;
    public boolean adsEnabled;
    public Boolean enabledFlag = false, cachedFlag;
    public boolean enabled = true;
    public boolean paused = false, initialized, ready;
    public static Typeface fontRegular, fontBold, robotoMediumTypeface, typeface;
    public static boolean isOffline;
    /** Set while a retry ping from the connection-error view is running; its callback clears it. */
    public static boolean registering;
    public static String apiSource;

    /** Whether the user closed the VPN banner for this run. */
    public static boolean isVpnAlertSuppressed() {
        return instance != null && !instance.vpnWarningEnabled;
    }

    public static boolean hasPendingAction() {
        return instance.appConfig != null && instance.appConfig.retryAction != null;
    }

    /**
     * Runs the action stored at the last server error once, in the given activity, and clears it.
     */
    public static void runPendingAction(android.app.Activity activity) {
        Object action = instance.appConfig.retryAction;
        instance.appConfig.retryAction = null;
        if (action instanceof io.sentry.android.replay.util.TargetCallbackHolder) {
            ((io.sentry.android.replay.util.TargetCallbackHolder) action).runIn(activity);
        }
    }

    /**
     * The dialog is always built from the bundle and given the main activity, but it is opened
     * only when the bundle carries a "new_type" string.
     */
    public static void handleNewType(Bundle intent) {
        ActionDialog dialog = new ActionDialog();
        dialog.arguments = intent;
        dialog.activity= instance.mainActivity;
        String string = intent.getString("new_type");
        if (string != null) dialog.C(string);
    }

    /**
     * The result is the decoded prefix and host, then apiSource, then the decoded path, then the
     * endpoint. apiSource is read once from the stored config and kept in a static. If parsing
     * fails it stays null and is read again on the next call.
     */
    public static String buildApiUrl(String endpoint, String encodedHost, String encodedPath) {
        // The one backend setting: a base address such as http://127.0.0.1:8080 in the system
        // property welretro.backend.url stands in for the scheme, host and apiSource of every URL
        // built here (API, images, media). Unset, the address is built as below.
        String backendUrl = System.getProperty("welretro.backend.url");
        if (backendUrl != null && !backendUrl.isEmpty()) {
            return backendUrl.replaceAll("/+$", "") + new String(Base64.decode(encodedPath, 0)) + endpoint;
        }
        String baseUrl = (new String(Base64.decode("aHR0cHM6Ly8=", 0))) + (new String(Base64.decode(encodedHost, 0)));
        if (apiSource == null) {
            String json = AppDataUtils.getMyConfig();
            try {
                apiSource = new JSONObject(Analytics.read(json)).getString("apiSource");
            } catch (Exception ignored) {
            }
        }
        return StringUtils.join(new StringBuilder(baseUrl).append(apiSource), new String(Base64.decode(encodedPath, 0)), endpoint);
    }

    // The legacy MusicSearchDatabase resolves its stored sources under this name.
    public static String resolveSource(String endpoint, String encodedHost, String encodedPath) {
        return buildApiUrl(endpoint, encodedHost, encodedPath);
    }

    public static void deleteRecursively(File fileOrDirectory) {
        // A missing or null file is a no-op.
        if (fileOrDirectory == null || !fileOrDirectory.exists()) {
            return;
        }
        // Children go first because File.delete() fails on a non-empty directory. listFiles() can
        // return null on an I/O error; the directory delete is still attempted.
        if (fileOrDirectory.isDirectory()) {
            File[] children = fileOrDirectory.listFiles();
            if (children != null) {
                for (File child : children) deleteRecursively(child);
            }
        }
        //noinspection ResultOfMethodCallIgnored
        fileOrDirectory.delete();
    }

    /**
     * Returns null when the package can't be found, so callers must handle null.
     */
    public static String getVersionName(Context context) {
        try {
            String packageName = context.getPackageName();
            return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Persian/Arabic text faces, loaded from assets/fonts on first use (by the AppUtils setters
     * or the getters below). danaTypeface and danaFanumTypeface are the same Dana Fanum face under
     * the two names their callers use.
     */
    public static Typeface danaTypeface, danaFanumTypeface, kalamehTypeface;

    public static Typeface getDanaFanumTypeface() {
        if (danaFanumTypeface == null) {
            danaFanumTypeface = danaTypeface != null ? danaTypeface
                    : Typeface.createFromAsset(appContext.getAssets(), "fonts/dana_fanum_medium.ttf");
        }
        if (danaTypeface == null) {
            danaTypeface = danaFanumTypeface;
        }
        return danaFanumTypeface;
    }

    public static Typeface getKalamehTypeface() {
        if (kalamehTypeface == null) {
            kalamehTypeface = Typeface.createFromAsset(appContext.getAssets(), "fonts/kalameh_medium.ttf");
        }
        return kalamehTypeface;
    }

    /** The face for Latin text and input fields: Roboto Medium from assets/fonts. */
    public static Typeface getDefaultTypeface() {
        return getRobotoMediumTypeface();
    }

    /**
     * Loaded lazily on first use; appContext must already be set by onCreate.
     */
    public static Typeface getRobotoMediumTypeface() {
        if (robotoMediumTypeface == null) {
            robotoMediumTypeface = Typeface.createFromAsset(appContext.getAssets(), "fonts/roboto_medium.ttf");
        }

        return robotoMediumTypeface;
    }

    /**
     * Reads the same file and key that setOfflineMode writes; the default is false.
     */
    public static boolean isOfflineMode() {
        return appContext.getSharedPreferences("generalSharedPref", MODE_PRIVATE).getBoolean("isOfflineMode", false);
    }

    /**
     * The old config is captured before writing so the comparison at the end sees the previous
     * value.
     */
    public static void resetSession(Activity currentActivity, String config) {

        String old = AppDataUtils.getMyConfig();


        if (AppDataUtils.hasMyConfig()) {
            // Write the new config through the database statement in a transaction
            ConfigDao dao = AppDatabase.getInstance(appContext).getConfigDao();
            RoomDatabase db = (RoomDatabase) dao.database;
            db.assertNotSuspendingTransaction();
            // The finally block always ends the transaction and hands the statement back, even if
            // executing it throws.
            SharedSQLiteStatement statement = (CleanupStatement2) dao.statement;
            SupportSQLiteStatement stmt = statement.acquire();
            // A null config is bound as SQL NULL rather than as text.
            if (config == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindString(1, config);
            }
            db.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
                statement.release(stmt);
            }
        } else AppDataUtils.saveMyConfig(config);


        // Only an actual change, ignoring surrounding whitespace, drops the cached apiSource and
        // the three static API services. They are then rebuilt against the new config after the
        // restart. Clearing them before restartApp keeps the new activities from reusing old
        // clients.
        if (!java.util.Objects.equals(old == null ? null : old.trim(), config == null ? null : config.trim())) {
            apiSource = null;
            ApiClient.apiService = null;
            ApiServiceHolder.apiService = null;
            LongTimeoutApiClient.apiService = null;
            restartApp(currentActivity);
        }
    }

    public static void setOfflineMode(boolean offline) {
        // apply() writes asynchronously; a read right after still sees the new value through the
        // in-memory preferences.
        SharedPreferences.Editor prefEditor = appContext.getSharedPreferences("generalSharedPref", 0).edit();
        prefEditor.putBoolean("isOfflineMode", offline);
        prefEditor.apply();
    }

    /** setOfflineModeType under the name the older splash sync (SplashSyncCallback) calls. */
    public static void setInitError(String type) {
        setOfflineModeType(type);
    }

    public static void setOfflineModeType(String type) {
        SharedPreferences.Editor prefEditor = appContext.getSharedPreferences("generalSharedPref", 0).edit();
        prefEditor.putString("offlineModeType", type);
        prefEditor.apply();
    }

    public File storageDir;

    /**
     * finishAffinity closes every activity in this task before the splash screen starts, so the
     * app comes back up from a clean stack.
     */
    public static void restartApp(Activity activity) {
        activity.finishAffinity();
        Intent intent = new Intent(activity, SplashScreenActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * This is synchronized with initCache so the cache cannot be rebuilt while its folder is being
     * deleted.
     */
    public final synchronized void clearCache() {
        try {
            // The cache object is released and nulled first so its files are no longer in use and
            // initCache will create a fresh one.
            if (mediaCache != null) {
                try {
                    mediaCache.release();
                } catch (Throwable ignore) {
                }
                mediaCache = null;
            }
            // storageDir is resolved exactly as in initCache so the same folder gets deleted.
            if (storageDir == null) {
                storageDir = getExternalFilesDir(null);
                if (storageDir == null) storageDir = getFilesDir();
            }
            File cacheDir = new File(storageDir, "Tunely Chache");
            deleteRecursively(cacheDir);

        } catch (Exception e) {
            // If anything above throws, the database files below are left untouched.
            return;
        }

        // Delete ExoPlayer internal DB and its journal files
        try {
            deleteDatabase("exoplayer_internal.db");
        } catch (Throwable ignore) {
        }
        try {
            // The -wal and -shm files are SQLite's journal companions. Each deletion has its own
            // try so one failure doesn't skip the rest.
            File dbMain = getDatabasePath("exoplayer_internal.db");
            File wal = new File(dbMain.getPath() + "-wal");
            //noinspection ResultOfMethodCallIgnored
            wal.delete();
        } catch (Throwable ignore) {
        }
        try {
            File dbMain = getDatabasePath("exoplayer_internal.db");
            File shm = new File(dbMain.getPath() + "-shm");
            //noinspection ResultOfMethodCallIgnored
            shm.delete();
        } catch (Throwable ignore) {
        }
    }


    public final synchronized void initCache() {
        // This is a no-op when a cache already exists; after clearCache it builds a new one.
        if (mediaCache == null) {
            com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor evictor =
                    new com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor();
            // Prefer the app-specific external files dir, else internal files dir
            if (storageDir == null) {
                storageDir = getExternalFilesDir(null);
                if (storageDir == null) {
                    storageDir = getFilesDir();
                }
            }
            File cacheDir = new File(storageDir, "Tunely Chache");
            if (!cacheDir.exists()) cacheDir.mkdirs();

            // The database name must match the one clearCache deletes.
            mediaCache = new SimpleCache(cacheDir, evictor, new com.google.android.exoplayer2.database.ExoDatabaseProvider(getApplicationContext()));
        }
    }

    public SimpleCache mediaCache;
    public String appUserAgent;

    @Override
    public final void onCreate() {

        super.onCreate();
        registerActivityLifecycleCallbacks(
                new LifecycleCallbacks(this));
        // Only the first Application object becomes the static instance.
        if (instance == null) {
            instance = this;
        }
        // appContext is set before anything that reads it: typefaces, offline prefs, and the
        // resetSession DAO.
        appContext = getApplicationContext();
        getAssets();

        if (database == null)
            database = AppDatabase.getInstance(this);

        int sdkInt = Util.SDK_INT;

        // Compute a custom User-Agent for ExoPlayer
        String versionName;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "?";
        }
        String androidRelease = Build.VERSION.RELEASE;
        String exoVersion = "2.19.1";
        userAgent = "MusicPlayer/" + versionName + " (Linux;Android " + androidRelease + ") ExoPlayerLib/" + exoVersion;

        // Initialize the shared player cache early
        initCache();

        SharedPreferences dialogPref = appContext.getSharedPreferences("DIALOG_DATE", Context.MODE_PRIVATE);
        SharedPreferences qualityPref = appContext.getSharedPreferences("QUALITY", Context.MODE_PRIVATE);
        SharedPreferences tokenPref = appContext.getSharedPreferences("INITIALTOKEN", Context.MODE_PRIVATE);
        SharedPreferences userPreferences = appContext.getSharedPreferences("USER", Context.MODE_PRIVATE);
        int userId = userPreferences.getInt("USER_ID", 0);
        // A stored id of 0 means no user, so nothing is passed.
        if (userId != 0) {
            io.sentry.protocol.User user = new io.sentry.protocol.User();
            user.setId(String.valueOf(userId));
            Sentry.setUser(user);
        }

        // A default config is stored on first run, so hasMyConfig() holds on every later start.
        if (!AppDataUtils.hasMyConfig()) {
            String key = "ty6BwNOFQKCyOIB0s3exjvOLIs32P3R/x2dqJVJxBTg=";
            AppDataUtils.saveMyConfig(key);
        }
        // appConfig is rebuilt on every process start, with no check running and no failure counted.
        appConfig = new AppConfig();
        appConfig.inProgress = false;
        appConfig.failureCount = 0;
    }


    /** The application-wide state the local-data reset (app.callbacks.AppUtils) clears. */
    public static final class Companion {
        /**
         * Drops the cached API source and the static API services, so the next request builds
         * them again from the config stored now.
         */
        public static void resetState() {
            apiSource = null;
            ApiClient.apiService = null;
            ApiServiceHolder.apiService = null;
            LongTimeoutApiClient.apiService = null;
        }
    }

    // Nothing sets cachedFlag; unset it reads as false (BottomPlayer.refreshFragmentAd unboxes it).
    {
        cachedFlag = false;
    }
}
