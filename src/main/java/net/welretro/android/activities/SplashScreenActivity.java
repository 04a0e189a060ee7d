/*
 * Runs the launch screen and decides where the app goes next. onCreate resets app-wide session
 * flags, wires the splash views and the countdown holder, starts the remote config and upkeep
 * requests, and then calls checkLaunchState. checkLaunchState takes one of three paths. An
 * initialized install with network sends the stored checksums in one initialize request and
 * schedules a delayed navigation task. An initialized install without network schedules a fallback
 * task, and an uninitialized one asks for the initial token or shows the retry dialog. The static
 * save methods replace a cached table inside a Room transaction and then write its checksum. The
 * handler, the countdown timer and the overlay are shared by the launch, retry and destroy paths,
 * and each path stops them before it moves on.
 */
package net.welretro.android.activities;

import app.brilavio.fragments.CountdownTicker;

import app.dialogs.UserPreferences;

import app.callbacks.AppUtils;

import androidx.room.EntityInsertionAdapter;

import app.network.AppConfig;

import app.animation.ViewEffects;

import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextPaint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.firebase.FirebaseApp;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import app.dialogs.AppSettings;
import app.dialogs.DelayedNavigationTask;
import app.dialogs.SplashScreenCallbacks;

import app.dialog2.PingVpnDialog;
import app.dialog2.PopupDialog;

import app.database.CleanupStatements;
import app.database.DemoSettingsDao;
import app.database.EntityInsertAdapter;
import app.database.SocialReportDao;
import app.database.TrackListListener;
import app.database.UpkeepDao;

import app.files.StorageUtils;

import app.callback.ResponseHandler;

import app.database.queries.DatabaseQueries;

import app.search.CallbackHolder;

import app.ui.SplashDialogTask;

import app.splash.RetryCountdownViews;

import database.MusicSearchDatabase;
import dialogs.TokenDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.welretro.android.R;
import net.welretro.android.database.AppDatabase;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.DemoPlayerData;
import net.welretro.android.struct.NavDemoPlayerData;
import net.welretro.android.struct.entities.Checksum;
import net.welretro.android.struct.entities.DemoPlayerSettings;
import net.welretro.android.struct.entities.SocialReport;
import net.welretro.android.webservice.ApiClient;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import static app.cursor.AppUtils.clearBrilavioTabs;
import static app.cursor.AppUtils.getBrilavioTabs;
import static app.cursor.AppUtils.getChecksum;
import static app.cursor.AppUtils.getChecksumDao;
import static app.cursor.AppUtils.getColumnIndexOrThrow;

/**
 * Most state is public because the screen passes itself as this to helper callbacks such as
 * SplashScreenCallbacks, AppSettings, DelayedNavigationTask, ResponseHandler and SplashDialogTask.
 * The only view registered with this click listener is the retry button.
 */
public class SplashScreenActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_TYPE = 0;

    /** A step the splash runs later, e.g. after an update notice (SplashExitTask) or the initial token (SplashNavigationTask). */
    public interface PendingAction {
        void run();
    }

    /** Marks the holder that hands the splash to the Firebase token callback (SplashActivityHolder). */
    public interface Marker {
    }

    public ViewEffects animationHelper;
    /**
     * Built in onCreate as a 1.2 scale animation on the background image. openMainActivity pauses
     * it before it leaves the screen.
     */
    public AnimatorSet logoAnimator;
    /**
     * Set in onCreate. showRetryDialog, checkLaunchState, hideProgress and onDestroy read its
     * timer with no null check, so all of them need onCreate to have run first.
     */
    public RetryCountdownViews progressController;
    /** The older offline countdown's views (app.callbacks.StartCountdownRunnable reads them); nothing sets it here. */
    public app.ui.SplashTimerHolder updateChecker;
    public LinearLayout errorLayout;
    public TextView errorText;
    public TextView progressText;
    public LinearLayout logoView;
    public FrameLayout overlayFrame;
    public ImageView backgroundImage;
    public TextView taglineText;
    public TextView retryButton;
    /**
     * While this is true, openMainActivity does nothing. It is a boxed Boolean that the check
     * unboxes with !, so a null here would throw there.
     */
    public Boolean launching = Boolean.FALSE;
    /**
     * Replaced in onCreate by the intent's int extra "type", which falls back to the same 54 when
     * the extra is absent.
     */
    public int launchType = 54;
    public PopupDialog errorDialog;
    /**
     * showRetryDialog builds a dialog only while this is null, so repeated calls do not stack
     * dialogs. onDestroy dismisses it.
     */
    public PingVpnDialog upkeepDialog;
    public UserPreferences preferences;
    public String logoutReason = null;
    /**
     * Created lazily by checkLaunchState and reset to null after its callbacks are cleared, so the
     * next launch attempt gets a fresh handler.
     */
    public Handler handler;
    public MyApplication app;
    /**
     * This initializer also assigns app from MyApplication.instance, so both fields are set before
     * onCreate runs. onCreate later assigns the same instance to app again.
     */
    public final AppConfig appConfig = (app = MyApplication.instance).appConfig;
    public PingVpnDialog secondaryDialog;
    public String apiKey;
    /**
     * Holds the app version name from getVersionName, set in onCreate. It goes out as a request
     * argument and is shown, after two leading spaces, in progressText.
     */
    public String userToken;
    /** DEFAULT_TYPE under the name the older retry dialog (dialogs.RetryNetworkDialog) reads. */
    public static final int DEFAULT_VALUE = DEFAULT_TYPE;
    /** The screen itself, under the name the older splash callbacks hand to their dialogs. */
    public final SplashScreenActivity context = this;
    /** The preferences object of onCreate, under the name the older splash callbacks read. */
    public UserPreferences prefs;
    /** The local tables the older splash sync (SplashSyncCallback) writes. */
    public final MusicSearchDatabase databaseHelper = MusicSearchDatabase.getInstance(MyApplication.appContext);
    /** The upkeep dialog the older SplashScreenCallback shows. */
    public Dialog dialog;
    /** The notice dialog the older SplashTokenCallback shows before navigating on. */
    public TokenDialog progressDialog;

    /**
     * Does nothing for a null list. Otherwise it clears the stored tabs, inserts the whole list in
     * one transaction and then updates the track box checksum in a second, separate transaction.
     * The first parameter is not read.
     */
    public static void saveTrackBoxes(SplashScreenActivity splashScreenActivity, List list, String str) {
        getBrilavioTabs();
        if (list != null) {
            clearBrilavioTabs();
            TrackListListener dao = AppDatabase.getInstance(MyApplication.appContext).getTrackListListener();
            RoomDatabase db = (RoomDatabase) dao.__db;
            // This Room check throws if it is called while a suspending transaction is active. It
            // runs before every direct query or transaction in this file.
            db.assertNotSuspendingTransaction();
            db.beginTransaction();
            try {
                ((EntityInsertionAdapter) dao.listener).insert(list);
                // Without this mark, endTransaction rolls the insert back. If insert throws, this
                // line is skipped and the new rows are discarded.
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            CleanupStatements statements = getChecksumDao();
            RoomDatabase checksumDb = statements.__db;
            checksumDb.assertNotSuspendingTransaction();
            SharedSQLiteStatement statement = statements.trackBoxChecksumStatement;
            // The shared statement is borrowed here and handed back in the finally block, so it
            // returns to the DAO even when the update throws.
            SupportSQLiteStatement boundStatement = statement.acquire();
            // The checksum is the statement's only bound value, at index 1. A null checksum takes
            // its own binding call instead of bindString.
            if (str == null) {
                boundStatement.bindNull(1);
            } else {
                boundStatement.bindString(1, str);
            }
            checksumDb.beginTransaction();
            try {
                // The bound checksum is written here, after the list insert has already been
                // committed.
                boundStatement.executeUpdateDelete();
                checksumDb.setTransactionSuccessful();
            } finally {
                checksumDb.endTransaction();
                statement.release(boundStatement);
            }
        }
    }

    /**
     * Reads every row of social_report first. Then, for a non-null list, it deletes all reports,
     * inserts the new list in a transaction and updates the social report checksum in a second
     * transaction. A null list leaves the table and the checksum unchanged.
     */
    public static void refreshSocialReports(SplashScreenActivity splashScreenActivity, List socialReports, String checksum) {
        SocialReportDao dao = AppDatabase.getInstance(MyApplication.appContext).getSocialReportDao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM social_report", 0);
        RoomDatabase db = (RoomDatabase) dao.database;
        db.assertNotSuspendingTransaction();
        // The cursor is closed and the query released in finally, even when a column lookup or a
        // row read throws.
        Cursor cursor = db.query(query);
        try {
            int rowIdIndex = getColumnIndexOrThrow(cursor, "row_id");
            int idIndex = getColumnIndexOrThrow(cursor, "id");
            int typeIndex = getColumnIndexOrThrow(cursor, "type");
            int titleIndex = getColumnIndexOrThrow(cursor, "title");
            // The stored reports are read but not used further
            ArrayList storedReports = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                SocialReport report = new SocialReport();
                report.setRowId(cursor.getInt(rowIdIndex));
                report.setId(cursor.getInt(idIndex));
                // type and title may be NULL and map to null. row_id and id are read straight as
                // ints.
                report.setType(cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex));
                report.setTitle(cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex));
                storedReports.add(report);
            }
        } finally {
            cursor.close();
            query.release();
        }
        if (socialReports != null) {
            // This delete runs before the insert transaction opens, so it is not part of that
            // transaction.
            DatabaseQueries.deleteAllSocialReports();
            SocialReportDao dao2 = AppDatabase.getInstance(MyApplication.appContext).getSocialReportDao();
            RoomDatabase db2 = (RoomDatabase) dao2.database;
            db2.assertNotSuspendingTransaction();
            db2.beginTransaction();
            try {
                ((EntityInsertAdapter) dao2.__insertionAdapter).insert(socialReports);
                db2.setTransactionSuccessful();
            } finally {
                db2.endTransaction();
            }
            CleanupStatements statements = getChecksumDao();
            RoomDatabase checksumDb = statements.__db;
            checksumDb.assertNotSuspendingTransaction();
            SharedSQLiteStatement statement = statements.socialReportChecksumStatement;
            SupportSQLiteStatement boundStatement = statement.acquire();
            if (checksum == null) {
                boundStatement.bindNull(1);
            } else {
                // The checksum is bound at index 1 for this statement, with the same null handling
                // as in saveTrackBoxes.
                boundStatement.bindString(1, checksum);
            }
            checksumDb.beginTransaction();
            try {
                boundStatement.executeUpdateDelete();
                checksumDb.setTransactionSuccessful();
            } finally {
                checksumDb.endTransaction();
                statement.release(boundStatement);
            }
        }
    }

    /**
     * A null settings object writes nothing. When a settings row already exists, the old settings
     * rows are deleted before the new settings are stored. The nested data objects are turned into
     * their JSON columns first, and the checksum is written last.
     */
    public static void saveDemoPlayerSettings(SplashScreenActivity splashScreenActivity, DemoPlayerSettings settings, String str) {
        if (settings != null) {
            DemoSettingsDao dao = AppDatabase.getInstance(MyApplication.appContext).getDemoSettingsDao();
            DemoPlayerSettings demoPlayerSettings = null;

            // Only the first row of the result is read. Example: on a first launch the table is
            // empty, moveToFirst fails, demoPlayerSettings stays null, no delete happens, and the
            // new settings and checksum are written.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM demo_player_settings", 0);
            RoomDatabase db = (RoomDatabase) dao.database;
            db.assertNotSuspendingTransaction();
            Cursor query2 = db.query(query);
            try {
                int columnIndexOrThrow = getColumnIndexOrThrow(query2, "id");
                int columnIndexOrThrow2 = getColumnIndexOrThrow(query2, "demo_player_data_json");
                int columnIndexOrThrow3 = getColumnIndexOrThrow(query2, "nav_demo_player_data_json");
                if (query2.moveToFirst()) {
                    DemoPlayerSettings settings2 = new DemoPlayerSettings();
                    settings2.setId(query2.getInt(columnIndexOrThrow));
                    // Each JSON column may be NULL and then stays null on the loaded object.
                    settings2.setDemoPlayerDataJson(query2.isNull(columnIndexOrThrow2) ? null : query2.getString(columnIndexOrThrow2));
                    settings2.setNavDemoPlayerDataJson(query2.isNull(columnIndexOrThrow3) ? null : query2.getString(columnIndexOrThrow3));
                    demoPlayerSettings = settings2;
                }
            } finally {
                query2.close();
                query.release();
            }
            if (demoPlayerSettings != null) {
                // The stored JSON is turned back into its data object only when the column held a
                // value.
                if (demoPlayerSettings.getDemoPlayerDataJson() != null) {
                    demoPlayerSettings.setDemoPlayerData((DemoPlayerData) AppUtils.deserialize(DemoPlayerData.class, demoPlayerSettings.getDemoPlayerDataJson()));
                }
                if (demoPlayerSettings.getNavDemoPlayerData() != null) {
                    demoPlayerSettings.setNavDemoPlayerData((NavDemoPlayerData) AppUtils.deserialize(NavDemoPlayerData.class, demoPlayerSettings.getNavDemoPlayerDataJson()));
                }
            }
            // Old settings rows are cleared only when earlier settings existed, so the table keeps
            // a single settings row (deleteAllUpkeeps empties demo_player_settings).
            if (demoPlayerSettings != null) {
                StorageUtils.deleteAllUpkeeps();
            }
            // Each JSON column is filled only when its object is set. A null object leaves
            // whatever JSON string the settings object already carries.
            if (settings.getDemoPlayerData() != null) {
                settings.setDemoPlayerDataJson(AppUtils.toJson(settings.getDemoPlayerData()));
            }
            if (settings.getNavDemoPlayerData() != null) {
                settings.setNavDemoPlayerDataJson(AppUtils.toJson(settings.getNavDemoPlayerData()));
            }
            DemoSettingsDao dao2 = AppDatabase.getInstance(MyApplication.appContext).getDemoSettingsDao();
            RoomDatabase db2 = (RoomDatabase) dao2.database;
            db2.assertNotSuspendingTransaction();
            db2.beginTransaction();
            try {
                ((EntityInsertionAdapter) dao2.demoPlayerSettings).insert(settings);
                db2.setTransactionSuccessful();
            } finally {
                db2.endTransaction();
            }
            CleanupStatements statements = getChecksumDao();
            RoomDatabase checksumDb = statements.__db;
            checksumDb.assertNotSuspendingTransaction();
            SharedSQLiteStatement statement = statements.demoPlayerSettingsChecksumStatement;
            SupportSQLiteStatement boundStatement = statement.acquire();
            if (str == null) {
                boundStatement.bindNull(1);
            } else {
                boundStatement.bindString(1, str);
            }
            checksumDb.beginTransaction();
            try {
                boundStatement.executeUpdateDelete();
                checksumDb.setTransactionSuccessful();
            } finally {
                checksumDb.endTransaction();
                statement.release(boundStatement);
            }
        }
    }

    /**
     * Reads the localized error text before checking the screen. If the screen is gone, nothing
     * changes. A non-blank text shows the error layout with that text and hides the overlay and
     * logo. A blank text shows the logo and hides the error layout.
     */
    public static void updateErrorView(SplashScreenActivity splashScreenActivity) {
        String localizedString = AppUtils.getLocalizedString(2131886751);
        if (AppUtils.isActivityAlive(splashScreenActivity.activity)) {
            if (AppUtils.isNotBlank(localizedString)) {
                splashScreenActivity.errorLayout.setVisibility(View.VISIBLE);
                splashScreenActivity.errorText.setText(localizedString);
                FrameLayout frameLayout = splashScreenActivity.overlayFrame;
                if (frameLayout != null) {
                    frameLayout.setVisibility(View.GONE);
                }
                splashScreenActivity.logoView.setVisibility(View.GONE);
                return;
            }
            splashScreenActivity.errorLayout.setVisibility(View.GONE);
            splashScreenActivity.logoView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the upkeep_url of the first row of upkeep. It returns null when the table is empty
     * or that column is NULL.
     */
    public static String getUpkeepUrl() {
        String upkeepUrl = null;
        UpkeepDao dao = AppDatabase.getInstance(MyApplication.appContext).getUpkeepDao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT upkeep_url FROM upkeep LIMIT 1", 0);
        RoomDatabase db = (RoomDatabase) dao.database;
        db.assertNotSuspendingTransaction();
        Cursor query2 = db.query(query);
        try {
            if (query2.moveToFirst() && !query2.isNull(0)) {
                upkeepUrl = query2.getString(0);
            }
            // The value is copied out before the finally block closes the cursor, so returning
            // here is safe after the close.
            return upkeepUrl;
        } finally {
            query2.close();
            query.release();
        }
    }


    @Override
    public final int getLayoutId() {
        return 2131558465;
    }
    @Override
    public final void initViews() {
    }

    /**
     * When the isForceInitial preference is set, the app's initialized flag acts as a one-shot. If
     * it is true, it is cleared and a forced config start runs. If it is false, the retry dialog
     * appears. Example: two calls in a row with initialized true start the config once and then
     * show the dialog. onCreate clears initialized, so this config branch runs only if something
     * sets the flag after onCreate.
     */
    public final void startInitialization(String type) {
        if (MyApplication.appContext.getSharedPreferences("generalSharedPref", 0).getBoolean("isForceInitial", false)) {
            MyApplication myApplication = this.app;
            if (myApplication.initialized) {
                myApplication.initialized = false;
                // The listener is replaced before start is called, so this screen's callbacks
                // receive the forced-initialize result.
                this.appConfig.listener = new SplashScreenCallbacks(this);
                this.appConfig.start("force-initialize");
                return;
            }
            showRetryDialog();
        } else if (AppUtils.isActivityAlive(this.activity)) {
            // Without the force preference, the app enters offline mode tagged with the given type
            // and goes straight to the main screen with no Firebase bundle.
            MyApplication.setOfflineMode(true);
            MyApplication.setOfflineModeType(type);
            openMainActivity(null);
        }
    }

    /**
     * Does nothing once the screen is gone or while launching is true. The bundle may be null on
     * the offline path. finish() removes the splash from the back stack, so Back from the main
     * screen does not return here.
     */
    public final void openMainActivity(Bundle bundle) {
        if (AppUtils.isActivityAlive(this.activity) && !this.launching) {
            AnimatorSet animatorSet = this.logoAnimator;
            if (animatorSet != null) {
                animatorSet.pause();
            }
            Intent intent = new Intent(this.activity, MainActivity.class);
            intent.putExtra("firebaseData", bundle);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Stops pending launch tasks and the countdown before it shows the dialog, so a delayed
     * navigation cannot fire over the dialog. While upkeepDialog is non-null, later calls only
     * stop those tasks.
     */
    public final void showRetryDialog() {
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }
        CountDownTimer countDownTimer = this.progressController.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        FrameLayout frameLayout = this.overlayFrame;
        if (frameLayout != null) {
            frameLayout.setVisibility(View.GONE);
        }
        if (AppUtils.isActivityAlive(this.activity) && this.upkeepDialog == null) {
            this.upkeepDialog = new PingVpnDialog(this.activity, new AppSettings(this));
            this.upkeepDialog.show();
        }
    }

    /**
     * Every attempt first stops earlier tasks and the countdown and shows the logo in place of the
     * error view. This lets the method run again, for example from initSession, without old timers
     * firing.
     */
    public final void checkLaunchState() {
        String str;
        Handler handler = this.handler;
        String str2 = null;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }
        CountDownTimer countDownTimer = this.progressController.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        FrameLayout frameLayout = this.overlayFrame;
        if (frameLayout != null) {
            frameLayout.setVisibility(View.GONE);
        }
        this.errorLayout.setVisibility(View.GONE);
        this.logoView.setVisibility(View.VISIBLE);

        if (this.preferences.isInitialized()) {
            Intent intent = getIntent();
            // An intent without data gives a null link and skips saving a share link.
            if (intent == null || intent.getData() == null) {
                str = null;
            } else {
                str = intent.getData().toString();
            }
            if (str != null) {
                Uri parse = Uri.parse(str);
                // Remember a link that was opened from the share host
                if (!(parse.getHost() == null || !parse.getHost().equals(AppUtils.getLocalizedString(2131886909)))) {
                    SharedPreferences.Editor editor = MyApplication.appContext.getSharedPreferences("generalSharedPref", 0).edit();
                    editor.putString("shareUrl", str);
                    editor.apply();
                }
            }
            // The initialized path needs network to refresh data. Without it, the fallback task is
            // scheduled instead.
            if (AppUtils.isNetworkAvailable(this.activity)) {
                if (this.handler == null) {
                    this.handler = new Handler();
                }
                // The delayed navigation task is posted before the request is sent. It fires after
                // 4000 ms unless showRetryDialog, hideProgress, onDestroy or another
                // checkLaunchState clears the handler first.
                this.handler.postDelayed(new DelayedNavigationTask(this, 1), 4000);
                StringBuilder deviceInfoBuilder = new StringBuilder();
                // Builds a label such as "X1 (os: 13)" from a model X1 and Android release 13.
                deviceInfoBuilder.append(Build.MODEL);
                deviceInfoBuilder.append(" (os: ");
                deviceInfoBuilder.append(Build.VERSION.RELEASE);
                deviceInfoBuilder.append(")");
                String deviceInfo = deviceInfoBuilder.toString();
                // Reads the ANDROID_ID value from Settings.Secure and sends it with the request.
                String key = Settings.Secure.getString(getContentResolver(), "android_id");

                UserPreferences preferenceStore = this.preferences;
                // A device token that was never stored is sent as an empty string.
                String token = preferenceStore.userPrefs.getString("USER_DEVICE_TOKEN", "");
                Checksum checksum = getChecksum();

                String contactUsCategoryChecksum = null;
                String brilavioSettings = null;
                String plansChecksum = null;
                String settingsChecksum = null;
                String featuresChecksum = null;
                String ticketFilesChecksum = null;
                String ticketPageChecksum = null;
                String planDiscountPromotionChecksum = null;
                String plansBannerChecksum = null;
                String planSettingsChecksum = null;
                String limitationsChecksum = null;
                String demoTrackBoxChecksum = null;
                String artistsHeaderChecksum = null;
                String lyricLimitationsDataChecksum = null;
                String advertiseDataChecksum = null;
                String reportsChecksum = null;
                String lyricReportTypesChecksum = null;
                String searchHistoryTitlesChecksum = null;
                String reelSettings = null;
                String defaultAvatars = null;
                String socialReportCategories = null;
                String demoPlayerSettingsChecksum = null;
                String navbarItemsChecksum = null;
                String brilavioTabs = null;

                // With no checksum record, every checksum argument stays null.
                if (checksum != null) {
                    contactUsCategoryChecksum = checksum.getContactUsCategoryChecksum();
                    brilavioSettings = checksum.getBrilavioSettings();
                    plansChecksum = checksum.getPlansChecksum();
                    settingsChecksum = checksum.getSettingsChecksum();
                    featuresChecksum = checksum.getFeaturesChecksum();
                    ticketFilesChecksum = checksum.getTicketFilesChecksum();
                    ticketPageChecksum = checksum.getTicketPageChecksum();
                    planDiscountPromotionChecksum = checksum.getPlanDiscountPromotionChecksum();
                    plansBannerChecksum = checksum.getPlansBannerChecksum();
                    planSettingsChecksum = checksum.getPlanSettingsChecksum();
                    limitationsChecksum = checksum.getLimitationsChecksum();
                    demoTrackBoxChecksum = checksum.getDemoTrackBoxChecksum();
                    artistsHeaderChecksum = checksum.getArtistsHeaderChecksum();
                    lyricLimitationsDataChecksum = checksum.getLyricLimitationsDataChecksum();
                    advertiseDataChecksum = checksum.getAdvertiseDataChecksum();
                    reportsChecksum = checksum.getReportsChecksum();
                    lyricReportTypesChecksum = checksum.getLyricReportTypesChecksum();
                    searchHistoryTitlesChecksum = checksum.getSearchHistoryTitlesChecksum();
                    reelSettings = checksum.getReelSettings();
                    defaultAvatars = checksum.getDefaultAvatars();
                    socialReportCategories = checksum.getSocialReportCategories();
                    demoPlayerSettingsChecksum = checksum.getDemoPlayerSettingsChecksum();
                    navbarItemsChecksum = checksum.getNavbarItemsChecksum();
                    brilavioTabs = checksum.getBrilavioTabs();
                }

                // The name of the first entry in the splash image cache is sent. It stays null
                // when the cache folder is missing or empty.
                File[] listCacheFiles = StorageUtils.listCacheFiles("splash_background_image_cache");
                File cachedProfileImage = null;

                if (listCacheFiles != null && listCacheFiles.length > 0) {
                    cachedProfileImage = listCacheFiles[0];
                }
                if (cachedProfileImage != null) {
                    str2 = cachedProfileImage.getName();
                }
                // The argument order must match the parameters of fetchLaunchData. Almost all of
                // them are Strings, so a swapped pair still compiles. Note that
                // lyricReportTypesChecksum comes before reportsChecksum, and brilavioSettings
                // comes late, even though it is read second. The checksum record itself goes to
                // the response handler.
                ApiClient.getApiService().initializeRequest(contactUsCategoryChecksum, plansChecksum, this.userToken, settingsChecksum, featuresChecksum, ticketFilesChecksum, ticketPageChecksum, planDiscountPromotionChecksum, plansBannerChecksum, planSettingsChecksum, limitationsChecksum, demoTrackBoxChecksum, str2, artistsHeaderChecksum, lyricLimitationsDataChecksum, advertiseDataChecksum, lyricReportTypesChecksum, reportsChecksum, searchHistoryTitlesChecksum, brilavioSettings, reelSettings, defaultAvatars, socialReportCategories, demoPlayerSettingsChecksum, navbarItemsChecksum, brilavioTabs, key, deviceInfo, token).enqueue(new ResponseHandler(10, this, checksum));
                return;
            }
            // With no network, mode 0 of the task runs after the delay held in an integer
            // resource. It is posted on a new Handler that is not stored in the handler field, so
            // the clearing done in showRetryDialog, hideProgress and onDestroy does not cancel it.
            new Handler().postDelayed(new DelayedNavigationTask(this, 0), (long) getResources().getInteger(2131427397));
            return;
        }
        // An uninitialized install needs network for the initial-token request. Otherwise the
        // retry dialog is shown.
        if (AppUtils.isNetworkAvailable(this.activity)) {
            // A missing stored initial token is passed as null.
            String string = this.preferences.initialTokenPrefs.getString("InitialToken", null);
            AppUtils.enqueueIfOnline(ApiClient.getApiService().initialAuth(this.userToken, string), new SplashDialogTask(this, 16), null);
        } else {
            showRetryDialog();
        }
    }

    /** Whether the screen can still show or start anything (isActivityAlive). */
    public final boolean isAlive() {
        return AppUtils.isActivityAlive(this.activity);
    }

    /**
     * Stops the pending launch tasks and the countdown and hides the progress overlay, as
     * showRetryDialog does before its dialog.
     */
    public final void hideProgress() {
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }
        CountDownTimer countDownTimer = this.progressController.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (this.overlayFrame != null) {
            this.overlayFrame.setVisibility(View.GONE);
        }
    }

    /** startInitialization under the name the older splash sync calls on an error. */
    public final void handleConfig(String type) {
        startInitialization(type);
    }

    /** A fresh launch attempt (checkLaunchState), as the older retry dialog asks for. */
    public final void initSession() {
        checkLaunchState();
    }

    /** A failed initial-token request shows the error view, as the live request (SplashDialogTask 16) does. */
    public final void showForceUpdateDialog() {
        updateErrorView(this);
    }

    @Override
    public void onClick(View view) {
        // The retry button restarts the whole app through MyApplication.restartApp rather than
        // calling checkLaunchState again.
        if (view.getId() == R.id.retry) {
            MyApplication.restartApp(this.activity);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Each time the splash is created it clears the app-wide session state: offline mode is
        // turned off, the initialized and logged-in flags are cleared, the session key is dropped
        // and ads are disabled.
        MyApplication myApplication = MyApplication.instance;
        this.app = myApplication;
        this.animationHelper = new ViewEffects(13);
        myApplication.enabled = true;
        myApplication.enabledFlag = Boolean.FALSE;
        MyApplication.setOfflineMode(false);
        MyApplication.setOfflineModeType(null);
        MyApplication myApplication3 = this.app;
        myApplication3.initialized = false;
        myApplication3.loggedIn = false;
        myApplication3.sessionKey = null;
        myApplication3.debugEnabled = true;
        myApplication3.adsEnabled = false;
        myApplication3.initCache();
        this.overlayFrame = (FrameLayout) findViewById(R.id.overlay);
        this.progressText = (TextView) findViewById(R.id.progressText);
        this.backgroundImage = (ImageView) findViewById(R.id.backgroundImage);
        this.taglineText = (TextView) findViewById(R.id.taglineText);
        this.errorText = (TextView) findViewById(R.id.errorText);
        this.retryButton = (TextView) findViewById(R.id.retry);
        this.logoView = (LinearLayout) findViewById(R.id.logoView);
        this.errorLayout = (LinearLayout) findViewById(R.id.errorView);
        this.retryButton.setOnClickListener(this);

        // The same cached splash image that checkLaunchState reports by name is shown as the
        // background when it exists.
        File[] listCacheFiles = StorageUtils.listCacheFiles("splash_background_image_cache");
        File cachedProfileImage = null;
        if (listCacheFiles != null && listCacheFiles.length > 0) {
            cachedProfileImage = listCacheFiles[0];
        }
        if (cachedProfileImage != null) {
            this.backgroundImage.setImageURI(Uri.fromFile(cachedProfileImage));
        }
        Intent intent = getIntent();
        if (intent != null) {
            // launchType falls back to 54 and logoutReason to null when the intent lacks these
            // extras.
            this.launchType = intent.getIntExtra("type", 54);
            this.logoutReason = intent.getStringExtra("logoutReason");
        }
        TextView textView = this.taglineText;
        float lineHeight = textView.getLineHeight();
        TextPaint paint = textView.getPaint();
        // The gradient runs along x from lineHeight back to 0. With CLAMP, the text beyond
        // lineHeight pixels keeps the end color. Example: with a line height of 40, every pixel
        // past x = 40 uses the first color.
        LinearGradient linearGradient = new LinearGradient(lineHeight, 0.0f, 0.0f, 0.0f, Color.parseColor("#3A3A3A"), Color.parseColor("#232323"), Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        this.logoAnimator = ViewEffects.scaleAnimation(this.backgroundImage, 1.2f, 1.2f);
        this.preferences = new UserPreferences();
        // prefs and preferences refer to the same object, so a change through either name is seen
        // through both.
        this.prefs = this.preferences;
        this.userToken = MyApplication.getVersionName(this.activity);
        FirebaseApp.initializeApp(getApplicationContext());
        // The countdown holder reads its views from the host activity. Its container is the same
        // overlay view as overlayFrame, so hiding either one hides both.
        RetryCountdownViews playerHolder = new RetryCountdownViews();
        playerHolder.settings = new AppSettings(this);

        BaseActivity hostActivity = this.activity;
        playerHolder.countdownText = (TextView) hostActivity.findViewById(R.id.progressMessage);
        playerHolder.progressBar = (CircularProgressBar) hostActivity.findViewById(R.id.progressBar);
        playerHolder.container = (FrameLayout) hostActivity.findViewById(R.id.overlay);
        this.progressController = playerHolder;
        getWindow().setNavigationBarColor(ContextCompat.getColor(this.activity, 2131100439));
        getWindow().setStatusBarColor(getResources().getColor(2131100440));
        TextView textView2 = this.progressText;
        StringBuilder versionLabel = new StringBuilder("  ");
        versionLabel.append(this.userToken);
        textView2.setText(versionLabel.toString());
        // The remote config download is sent on every create, without waiting for the launch
        // checks.
        ApiClient.getApiService().downloadFile("https://raw.githubusercontent.com/example-team/config/master/config-v2.json").enqueue(new CallbackHolder(this.activity, 15));

        // Seeds a default upkeep URL when the table has none, then reads the table again so the
        // request uses the stored value. If the seed is not stored, the upkeep request is skipped.
        if (getUpkeepUrl() == null) {
            StorageUtils.insertUpkeep("https://upkeep.service.example/upkeep");
        }
        String upkeepUrl = getUpkeepUrl();
        if (upkeepUrl != null) {
            ApiClient.getApiService().fetchMaintainUpkeep(upkeepUrl).enqueue(new SplashScreenCallbacks(this));
        }
        // The launch decision runs last, because it reads progressController, logoView,
        // errorLayout and preferences, which are all set above.
        checkLaunchState();
    }

    @Override
    public final void onDestroy() {
        // Clears pending tasks and the countdown so nothing navigates or ticks after destroy. It
        // also dismisses the error and retry dialogs so they do not outlive the screen's window.
        super.onDestroy();
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }
        CountDownTimer countDownTimer = this.progressController.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        Dialog dialog = this.errorDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        if (this.upkeepDialog != null) {
            this.upkeepDialog.dismiss();
        }
    }
}
