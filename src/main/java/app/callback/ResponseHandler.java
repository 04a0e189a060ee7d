/*
 * Turns the outcome of one API call into the matching screen and storage updates, with the
 * reaction chosen by the integer kind fixed at construction. Each callback override switches on
 * kind, casts target and argument to the types that kind expects, and falls back to the
 * ApiCallback behaviour for kinds it does not handle. These overrides cover success, success with
 * an error body, message, alert, session clearing, loading dismissal, server error and source.
 * Kind 10 is the splash start-up call: its success runs handleInitializeResponse, which stores
 * each section of the initialize result in preferences or Room tables and records a checksum per
 * section. The handler holds no state beyond its three final fields, so every caller must pair a
 * kind with the target and argument types that branch casts to.
 */
package app.callback;

import app.database.TrackDao;

import app.callbacks.AppUtils;
import app.callbacks.LimitationViewBinder;
import app.callbacks.ProfileCallback;

import app.collection.CollectionFragment2;
import app.collection.UserCollectionsFragment;

import app.commands.ActionCommand;


import app.data.util.AppDataUtils;
import static app.cursor.AppUtils.clearSearchHistoryTitles;
import static app.cursor.AppUtils.clearTicketFiles;
import static app.cursor.AppUtils.getChecksumDao;
import static app.cursor.AppUtils.getColumnIndexOrThrow;
import static app.cursor.AppUtils.getSearchHistoryTitles;
import static app.cursor.AppUtils.getTicketFiles;

import app.database.AdvertiseDataDao;
import app.database.ArtistHeaderDao;
import app.database.ArtistPresenter;
import app.database.AvatarDao;
import app.database.CleanupStatements;
import app.database.CategoryDao;
import app.database.CodecAdapter;
import app.database.ContactUsCategoryDao;
import app.database.ContextRepositoryFactory;
import app.database.DemoTrackBoxDao;
import app.database.DownloadDao;
import app.database.EntityInsertAdapter;
import app.database.LimitationDao;
import app.database.PendingMessenger;
import app.database.PlanDiscountDao;
import app.database.PremiumFeatureDao;
import app.database.PremiumFeatureDataDao;
import app.database.ReportDao;
import app.database.SearchHistoryTitleDao;
import app.database.SettingDao;
import app.database.SyncDownloadSettingsDao;
import app.database.TicketFilesDao;
import app.database.TicketPageDao;
import app.database.TrackListHolder;
import app.database.UpkeepDao;

import app.database.queries.DatabaseQueries;
import dao.DatabaseStatement;

import app.dialog2.PingVpnDialog;
import app.dialog2.PopupDialog;
import app.dialog2.TrackDialog;

import app.model.DialogItemData;

import app.dialogs.AppSettings;

import app.dialogs2.AddTracksDialog;
import app.dialogs2.PlanCodeDialog;
import app.dialogs2.QualitySelectionDialog;
import app.dialogs2.UserUpdateListener;

import app.entities.DownvoteEntity;
import app.entities.CategoryEntity;

import app.files.StorageUtils;

import app.ui.GlideImageLoader;

import app.invoice.InvoiceFragment;

import app.brilavio.fragments.CountdownTicker;

import app.player.AboutUsLoader;
import app.player.AdsPlaybackController;

import app.playback.BottomPlayer;

import app.dialogs.UserPreferences;

import app.query.AppQueries;

import app.screens.HomeFragment;
import app.screens.BrilavioResponseHandler;

import app.search.GenericCallback;

import app.callbacks.SplashImageDownloader;

import app.ui.IdMatchingCollection;
import app.ui.MainActivityResultListener;
import app.ui.BrilavioVoteCache;
import app.ui.MultiCallbackAdapter;

import app.ui.content.UserCollectionLoader;

import app.ui2.FragmentNav;

import concurrent.DelegatingListener;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import retrofit2.Call;
import retrofit2.Response;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Base64;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.messaging.FirebaseMessaging;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import net.welretro.android.activities.BaseActivity;
import net.welretro.android.activities.LoginActivity;
import net.welretro.android.activities.MainActivity;
import net.welretro.android.activities.PlayerActivity;
import net.welretro.android.activities.ReelsActivity;
import net.welretro.android.activities.SplashScreenActivity;
import net.welretro.android.database.AppDatabase;
import net.welretro.android.main.MyApplication;
import net.welretro.android.player.ExoPlayerRecyclerView;
import net.welretro.android.struct.ApiResponse;
import net.welretro.android.struct.ApplyCouponResponse;
import net.welretro.android.struct.Lyrics2;
import net.welretro.android.struct.GetProfileResponse;
import net.welretro.android.struct.GetUserCollectionResponse;
import net.welretro.android.struct.InitializeRequestResponse;
import net.welretro.android.struct.Lyrics;
import net.welretro.android.struct.MaintainUpkeep;
import net.welretro.android.struct.Brilavio;
import net.welretro.android.struct.BrilavioSettings;
import net.welretro.android.struct.PingVpnDialogData;
import net.welretro.android.struct.PlayerLimitationData;
import net.welretro.android.struct.Reel;
import net.welretro.android.struct.ReelAdvertiseData;
import net.welretro.android.struct.SyncDownloadSettings;
import net.welretro.android.struct.SystemStatus;
import net.welretro.android.struct.Track;
import net.welretro.android.struct.TrackList;
import net.welretro.android.struct.Update;
import net.welretro.android.struct.User;
import net.welretro.android.struct.UserCollection;
import net.welretro.android.struct.UserResponse;
import net.welretro.android.struct.VerifyCodeResponse;
import net.welretro.android.struct.entities.AdvertiseData;
import net.welretro.android.struct.entities.ArtistHeader;
import net.welretro.android.struct.entities.Avatar;
import net.welretro.android.struct.entities.Banner;
import net.welretro.android.struct.entities.Checksum;
import net.welretro.android.struct.entities.ContactUsCategory;
import net.welretro.android.struct.entities.DemoPlayerSettings;
import net.welretro.android.struct.entities.DemoTrackBox;
import net.welretro.android.struct.entities.Limitation;
import net.welretro.android.struct.entities.LyricLimitationData;
import net.welretro.android.struct.entities.LyricReportType;
import net.welretro.android.struct.entities.BrilavioTab;
import net.welretro.android.struct.entities.Navbar;
import net.welretro.android.struct.entities.Plan;
import net.welretro.android.struct.entities.PlanDiscountPromotion;
import net.welretro.android.struct.entities.PlanSettings;
import net.welretro.android.struct.entities.PremiumFeature;
import net.welretro.android.struct.entities.PremiumFeatureData;
import net.welretro.android.struct.entities.ReelSettings;
import net.welretro.android.struct.entities.Report;
import net.welretro.android.struct.entities.SearchHistoryTitle;
import net.welretro.android.struct.entities.Setting;
import net.welretro.android.struct.entities.SocialReport;
import net.welretro.android.struct.entities.TicketFiles;
import net.welretro.android.struct.entities.TicketPage;
import net.welretro.android.webservice.ApiCallback;
import net.welretro.android.webservice.ApiClient;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * One callback type serves many different requests, and kind alone decides which branch runs in
 * every override. A new request type needs a case in each override whose behaviour should differ;
 * without one, the ApiCallback base class handles it, except in onMessage, which has no default
 * branch.
 */
public final class ResponseHandler extends ApiCallback {
    /**
     * Selects the branch in every override. The values are: 0 phone login fragment, 1 vote, 2
     * profile, 3 reel view, 4 listen advertise, 5 bottom-player track, 6 share-token tracks, 7
     * login activity, 8 lyrics, 9 reel advertise, 10 initialize, 11 coupon, 12 quality dialog user
     * update. onApiSuccess treats any other value, such as 13, as tracks added to a user
     * collection.
     */
    public final int kind;
    /**
     * The object a branch reports back to, cast per kind: a LoginFragment for 0, a
     * SplashScreenActivity for 10, a PlanCodeDialog for 11, an AddTracksDialog for 13. Passing the
     * wrong type only fails, with a ClassCastException, when the callback fires.
     */
    public final Object target;
    /**
     * Extra request data, also cast per kind: the phone string for 0, the vote task name for 1,
     * the host FragmentActivity for 2, a Reel for 3, a Track for 5 and 8, the local Checksum or
     * null for 10, the coupon code for 11, and the collection name used in the toast for the
     * default branch.
     */
    public final Object argument;

    /**
     * Stores the three values unchanged and validates nothing, so a wrong pairing of kind and
     * types only surfaces inside a callback.
     */
    public ResponseHandler(int index, Object target, Object argument) {
        this.kind = index;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Applies the initialize result on the splash screen. Most sections follow one flow: if the
     * server sent the section, the local copy is removed and the new data is inserted in its own
     * transaction. The section's column in the checksum row is then rewritten with the server
     * checksum, bound as SQL NULL when none arrived. A section the server left null keeps its
     * local copy. The user and the track tabs are stored last, after the upkeep block may already
     * have opened MainActivity.
     */
    private final void handleInitializeResponse(Call call, Response response) {
        // The body's result is cast directly. A body whose result is not an
        // InitializeRequestResponse fails here, before anything is stored.
        InitializeRequestResponse result = (InitializeRequestResponse) ((ApiResponse) response.body()).getResult();
        SplashScreenActivity splash = (SplashScreenActivity) this.target;

        // (If clear cache is needed)
        if (result.shouldClearCache()) {
            // Local data is wiped first. Only after that is the cache-cleared report handed to
            // AppUtils.enqueueIfOnline, so the report always follows the wipe.
            AppUtils.clearLocalData(false);
            AppUtils.enqueueIfOnline(ApiClient.getApiService().reportUserCacheCleared(), new BrilavioResponseHandler(7), null);
        }

        // A result arrived from the server, so the offline mode flag is turned off and its type
        // reset before any section is stored.
        MyApplication.setOfflineModeType(null);
        MyApplication.setOfflineMode(false);

        // Mode 0 is Context.MODE_PRIVATE. The isForceInitial flag in the general preference file
        // is set back to false once this response has arrived.
        SharedPreferences.Editor editor = MyApplication.appContext.getSharedPreferences("generalSharedPref", 0).edit();
        editor.putBoolean("isForceInitial", false);
        editor.apply();

        // These values are read up front and written below to the user and dialog preference
        // files, each with its own editor and apply call.
        int expire_day = result.getExpiredDialogThreshold();
        boolean is_show_exit_survey = result.isShowExitSurvey();
        boolean is_survey_info_cached = result.isShouldCheckSurveyInfo();
        boolean forceRegisterPhone = result.getUser().isShouldRegisterPhone();
        String user_device_token = result.getUserDeviceToken();

        // save survey info status
        SharedPreferences.Editor editor2 = splash.preferences.userPrefs.edit();
        // SURVEY holds the server's should-check-survey flag for this user.
        editor2.putBoolean("SURVEY", is_survey_info_cached);
        editor2.apply();

        String token = result.getToken();
        // TOKEN is overwritten only by a non-null value; a null token from the server keeps the
        // one already stored.
        if (token != null) {
            editor = splash.preferences.userPrefs.edit();
            editor.putString("TOKEN", token);
            editor.apply();
        }

        // The device token follows the same rule: a null value leaves the stored USER_DEVICE_TOKEN
        // as it was.
        if (user_device_token != null) {
            editor = splash.preferences.userPrefs.edit();
            editor.putString("USER_DEVICE_TOKEN", user_device_token);
            editor.apply();
        }

        // Every section is pulled from the result before any is stored. Each is null when the
        // server omitted it, and most blocks below skip their work on that null.
        PremiumFeatureData premiumFeatureData = result.getPremiumFeatureData();

        User user = result.getUser();
        Setting setting = result.getSetting();
        Checksum checksum = result.getChecksum();
        TicketPage ticketPage = result.getTicketPage();
        PlanSettings planSetting = result.getPlanSetting();
        TicketFiles ticketFiles = result.getTicketFiles();
        PlanDiscountPromotion planDiscountPromotion = result.getPlanDiscountPromotion();
        List<Plan> plans = result.getPlans();
        ArrayList<ContactUsCategory> contactUsCategories = result.getContactUsCategories();
        ArrayList<Banner> plansBanner = result.getPlansBanner();
        ArrayList<SearchHistoryTitle> searchHistoryTitles = result.getSearchHistoryTitles();
        Integer unreadTicketCount = result.getUnreadTicketCount();
        DemoTrackBox demoTrackBox = result.getDemoTrackBox();
        String splashBackgroundImage = result.getSplashBackgroundImage();
        ArtistHeader artistHeaderResponse = result.getArtistHeaderResponse();
        List<Limitation> limitations = result.getLimitations();
        ArrayList<LyricReportType> lyricReportTypes = result.getLyricReportTypes();
        ArrayList<Report> reports = result.getReports();
        List<Avatar> defaultAvatars = result.getDefaultAvatars();
        List<SocialReport> socialReportCategories = result.getSocialReportCategories();
        SystemStatus system = result.getSystem();
        AdvertiseData advertiseData = result.getAdvertiseData();
        BrilavioSettings brilavioSettings = result.getBrilavioSettings();
        LyricLimitationData lyricLimitationData = result.getLyricLimitationData();
        SyncDownloadSettings syncDownloadSettings = result.getSyncDownloadSettings();
        ReelSettings reelSettings = result.getReelSettings();
        DemoPlayerSettings demoPlayerSettings = result.getDemoPlayerSettings();
        List<Navbar> navbarItems = result.getNavbarItems();
        List<BrilavioTab> brilavioTabs = result.getBrilavioTabs();

        // save Checksums
        if (((Checksum) this.argument) == null && checksum != null) {
            // The whole checksum row is inserted only when argument holds no local Checksum and
            // the server sent one. When argument is non-null this insert is skipped, and only the
            // per-section update statements below change that row.
            CleanupStatements checksumDao = getChecksumDao();
            RoomDatabase appDatabase = checksumDao.database;
            // assertNotSuspendingTransaction() runs before beginTransaction(), and the insert sits
            // between beginTransaction() and setTransactionSuccessful(). endTransaction() runs in
            // finally, so it runs even when the insert throws and setTransactionSuccessful() is skipped. Every database block in
            // this class keeps this order.
            appDatabase.assertNotSuspendingTransaction();
            appDatabase.beginTransaction();
            try {
                checksumDao.insertionAdapter.insert(checksum);
                appDatabase.setTransactionSuccessful();
            } finally {
                appDatabase.endTransaction();
            }
        }

        // store options in local storage
        SharedPreferences.Editor editor4 = splash.preferences.userPrefs.edit();
        // Exit survey and phone registration flags go to userPrefs, each through a separate
        // editor.
        editor4.putBoolean("IS_SHOW_EXIT_SURVEY", is_show_exit_survey);
        editor4.apply();

        SharedPreferences.Editor editor6 = splash.preferences.userPrefs.edit();
        editor6.putBoolean("IS_SHOULD_REGISTER_PHONE", forceRegisterPhone);
        editor6.apply();

        // save expire days value
        SharedPreferences.Editor editor7a = splash.preferences.dialogPrefs.edit();
        // EXPIRE_DAY goes to dialogPrefs, a different preference file from the userPrefs used for
        // the values above.
        editor7a.putInt("EXPIRE_DAY", expire_day);
        editor7a.apply();

        // Read now and written to the general preference file after the update check below.
        boolean isEnablePingRequest = result.isEnableDevicePing();
        // Every section checksum is read this way: it is null when the server sent no Checksum
        // object, and that null later becomes a SQL NULL bind.
        String splashBackgroundImageChecksum = checksum != null ? checksum.getSplashBackgroundImageChecksum() : null;

        // for splash background image
        if (splashBackgroundImage != null && splashBackgroundImageChecksum != null) {
            // Both branches need a non-null image value and a non-null image checksum. The literal
            // "not_set" calls deleteCachedImagesExcept with null. Any other value starts a
            // separate thread that downloads the image with its checksum, so this method does not
            // wait for the download.
            if (splashBackgroundImage.equals("not_set")) {
                StorageUtils.deleteCachedImagesExcept(null);
            } else {
                // The thread is started and never joined; the method goes on storing sections
                // while the download runs.
                Thread downloadThread = new Thread(new SplashImageDownloader(splashBackgroundImage, splashBackgroundImageChecksum));
                downloadThread.start();
            }
        }

        // The Integer is unboxed only after the null check, so a missing count keeps the stored
        // UNREAD_TICKET_COUNT.
        if (unreadTicketCount != null) {
            UserPreferences preferenceStore = splash.preferences;
            int count = unreadTicketCount;
            SharedPreferences.Editor editor10 = preferenceStore.userPrefs.edit();
            editor10.putInt("UNREAD_TICKET_COUNT", count);
            editor10.apply();
        }

        String featuresChecksum = checksum != null ? checksum.getFeaturesChecksum() : null;
        AppDatabase appDatabaseInstance = AppDatabase.getInstance(MyApplication.appContext);
        PremiumFeatureDataDao premiumFeatureDaoOne = appDatabaseInstance.getPremiumFeatureDataDao();
        // The locally stored feature data and feature list are read only to decide what must be
        // deleted before the new data is written.
        PremiumFeatureData featureData = premiumFeatureDaoOne.getData();
        ArrayList premiumFeaturesArrayList = StorageUtils.getPremiumFeatures();

        // Premium Features
        if (premiumFeatureData != null) {
            // Old data is deleted only when something exists locally: the entries when a data row
            // was read, the feature list when it is non-empty. The new feature list and its
            // container object are then inserted in two separate transactions. The features
            // checksum is written last.
            if (featureData != null)
                DatabaseQueries.deleteAllEntries();

            if (AppUtils.isNotEmpty(premiumFeaturesArrayList))
                StorageUtils.deleteAllPremiumFeatures();
            List<PremiumFeature> premiumFeatures = premiumFeatureData.getPremiumFeatures();
            AppDatabase appDatabaseInstanceTwo = AppDatabase.getInstance(MyApplication.appContext);
            PremiumFeatureDao premiumFeatureDaoTwo = appDatabaseInstanceTwo.getPremiumFeatureDao();
            RoomDatabase premiumFeatureDatabase = (RoomDatabase) premiumFeatureDaoTwo.database;
            premiumFeatureDatabase.assertNotSuspendingTransaction();
            premiumFeatureDatabase.beginTransaction();
            try {
                ((EntityInsertAdapter) premiumFeatureDaoTwo.insertionAdapter).insert(premiumFeatures);
                premiumFeatureDatabase.setTransactionSuccessful();
            } finally {
                premiumFeatureDatabase.endTransaction();
            }
            AppDatabase appDatabaseInstanceThree = AppDatabase.getInstance(MyApplication.appContext);
            PremiumFeatureDataDao premiumFeatureDaoThree = appDatabaseInstanceThree.getPremiumFeatureDataDao();
            RoomDatabase premiumFeatureDataDatabase = (RoomDatabase) premiumFeatureDaoThree.database;
            premiumFeatureDataDatabase.assertNotSuspendingTransaction();
            premiumFeatureDataDatabase.beginTransaction();
            try {
                ((EntityInsertAdapter) premiumFeatureDaoThree.insertionAdapter).insert(premiumFeatureData);
                premiumFeatureDataDatabase.setTransactionSuccessful();
            } finally {
                premiumFeatureDataDatabase.endTransaction();
            }
            CleanupStatements summaryDao = getChecksumDao();
            RoomDatabase roomDatabase = summaryDao.database;
            roomDatabase.assertNotSuspendingTransaction();
            // updateFeatures is a pooled SharedSQLiteStatement. acquire() hands out its compiled
            // statement, which goes back through release() in the finally block after
            // endTransaction, even if the update throws.
            SharedSQLiteStatement cache = summaryDao.updateFeatures;
            SupportSQLiteStatement acquire = cache.acquire();
            // bindString is used only for a non-null checksum; a missing one is bound with
            // bindNull, so the column is stored as SQL NULL.
            if (featuresChecksum == null) {
                acquire.bindNull(1);
            } else {
                acquire.bindString(1, featuresChecksum);
            }
            // The single UPDATE runs inside its own transaction, separate from the two insert
            // transactions above. A failure here leaves the new features stored with the old
            // checksum.
            roomDatabase.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
                // Releasing after endTransaction returns the statement to the pool only once the
                // transaction is closed.
                cache.release(acquire);
            }
        }

        String plansChecksum = checksum != null ? checksum.getPlansChecksum() : null;
        // Plans and their checksum go to AppUtils.savePlans as received, a null list included; no
        // null check is made here.
        AppUtils.savePlans(plansChecksum, plans);

        String contactUsCategoryChecksum = checksum != null ? checksum.getContactUsCategoryChecksum() : null;
        AppDataUtils.getContactUsCategories();

        if (contactUsCategories != null) {
            // The category table is cleared first. Unlike the sections after it, the checksum
            // column is rewritten before the new categories are inserted.
            AppDataUtils.clearContactUsCategories();
            CleanupStatements cleanupStatements = getChecksumDao();
            RoomDatabase appDatabase2 = cleanupStatements.database;
            appDatabase2.assertNotSuspendingTransaction();
            SharedSQLiteStatement contactUsStatement = cleanupStatements.updateContactUsCategoryChecksum;
            SupportSQLiteStatement acquire = contactUsStatement.acquire();
            if (contactUsCategoryChecksum == null) {
                acquire.bindNull(1);
            } else {
                acquire.bindString(1, contactUsCategoryChecksum);
            }
            appDatabase2.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                appDatabase2.setTransactionSuccessful();
            } finally {
                appDatabase2.endTransaction();
                contactUsStatement.release(acquire);
            }
            AppDatabase appDatabaseInstanceFour = AppDatabase.getInstance(MyApplication.appContext);
            ContactUsCategoryDao categoryDao = appDatabaseInstanceFour.getContactUsCategoryDao();
            RoomDatabase roomDatabase = (RoomDatabase) categoryDao.database;
            roomDatabase.assertNotSuspendingTransaction();
            // The whole list goes in through one insertAll call inside this transaction, so the
            // categories are committed together or not at all.
            roomDatabase.beginTransaction();
            try {
                ((TrackDao) categoryDao.insertionAdapter).insertAll(contactUsCategories);
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        }

        // SETTING
        String settingsChecksum = checksum != null ? checksum.getSettingsChecksum() : null;
        // The stored setting row is removed only when one exists. The new row and the settings
        // checksum are then written, while a null setting from the server leaves the local row
        // untouched.
        Setting db_setting = AppDataUtils.getSetting();

        if (setting != null) {
            if (db_setting != null)
                AppDataUtils.clearSettings();
            AppDatabase appDatabaseInstanceFive = AppDatabase.getInstance(MyApplication.appContext);
            SettingDao settingDao = appDatabaseInstanceFive.getSettingDao();
            RoomDatabase appDatabase = (RoomDatabase) settingDao.database;
            appDatabase.assertNotSuspendingTransaction();
            appDatabase.beginTransaction();
            try {
                ((EntityInsertAdapter) settingDao.insertionAdapter).insert(setting);
                appDatabase.setTransactionSuccessful();
            } finally {
                appDatabase.endTransaction();
            }
            CleanupStatements settingChecksumDao = getChecksumDao();
            RoomDatabase settingChecksumDatabase = settingChecksumDao.database;
            settingChecksumDatabase.assertNotSuspendingTransaction();
            SharedSQLiteStatement updateSettingsStatement = settingChecksumDao.updateSettings;
            SupportSQLiteStatement acquire = updateSettingsStatement.acquire();
            if (settingsChecksum == null) {
                acquire.bindNull(1);
            } else {
                acquire.bindString(1, settingsChecksum);
            }
            settingChecksumDatabase.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                settingChecksumDatabase.setTransactionSuccessful();
            } finally {
                settingChecksumDatabase.endTransaction();
                updateSettingsStatement.release(acquire);
            }
        }

        // Ticket Page
        String ticketPageChecksum = checksum != null ? checksum.getTicketPageChecksum() : null;
        // The ticket page uses the same pattern: delete only if present, insert, then update the
        // ticketPage checksum column.
        TicketPage db_ticket_page = AppDataUtils.getTicketPage();

        if (ticketPage != null) {
            if (db_ticket_page != null)
                AppDataUtils.clearTicketPages();
            AppDatabase appDatabaseInstanceSix = AppDatabase.getInstance(MyApplication.appContext);
            TicketPageDao ticketPageDao = appDatabaseInstanceSix.getTicketPageDao();
            RoomDatabase appDatabase = (RoomDatabase) ticketPageDao.database;
            appDatabase.assertNotSuspendingTransaction();
            appDatabase.beginTransaction();
            try {
                ((EntityInsertAdapter) ticketPageDao.insertionAdapter).insert(ticketPage);
                appDatabase.setTransactionSuccessful();
            } finally {
                appDatabase.endTransaction();
            }
            CleanupStatements cleanupStatements$TicketPage = getChecksumDao();
            RoomDatabase cleanupDb = cleanupStatements$TicketPage.database;
            cleanupDb.assertNotSuspendingTransaction();
            SharedSQLiteStatement updateTicketPage = cleanupStatements$TicketPage.updateTicketPage;
            SupportSQLiteStatement acquire = updateTicketPage.acquire();
            if (ticketPageChecksum == null) {
                acquire.bindNull(1);
            } else {
                acquire.bindString(1, ticketPageChecksum);
            }
            cleanupDb.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                cleanupDb.setTransactionSuccessful();
            } finally {
                cleanupDb.endTransaction();
                updateTicketPage.release(acquire);
            }
        }

        String ticketFilesChecksum = checksum != null ? checksum.getTicketFilesChecksum() : null;
        // Ticket files use the statically imported helpers getTicketFiles and clearTicketFiles
        // instead of AppDataUtils, but keep the same order of replacing rows, then writing the
        // checksum.
        TicketFiles db_ticket_files = getTicketFiles();

        if (ticketFiles != null) {
            if (db_ticket_files != null)
                clearTicketFiles();
            AppDatabase appDatabaseInstanceSeven = AppDatabase.getInstance(MyApplication.appContext);
            TicketFilesDao ticketFilesDao = appDatabaseInstanceSeven.getTicketFilesDao();
            RoomDatabase ticketFilesDatabase = (RoomDatabase) ticketFilesDao.database;
            ticketFilesDatabase.assertNotSuspendingTransaction();
            ticketFilesDatabase.beginTransaction();
            try {
                ((EntityInsertAdapter) ticketFilesDao.insertionAdapter).insert(ticketFiles);
                ticketFilesDatabase.setTransactionSuccessful();
            } finally {
                ticketFilesDatabase.endTransaction();
            }
            CleanupStatements cleanupStatements$TicketFiles = getChecksumDao();
            RoomDatabase cleanupDb = cleanupStatements$TicketFiles.database;
            cleanupDb.assertNotSuspendingTransaction();
            SharedSQLiteStatement updateTicketsFiles = cleanupStatements$TicketFiles.updateTicketsFiles;
            SupportSQLiteStatement acquire = updateTicketsFiles.acquire();
            if (ticketFilesChecksum == null) {
                acquire.bindNull(1);
            } else {
                acquire.bindString(1, ticketFilesChecksum);
            }
            cleanupDb.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                cleanupDb.setTransactionSuccessful();
            } finally {
                cleanupDb.endTransaction();
                updateTicketsFiles.release(acquire);
            }
        }

        String planSettingChecksum = checksum != null ? checksum.getPlanSettingsChecksum() : null;
        // Plan settings and their checksum are stored through AppUtils.savePlanSettings, which
        // receives the setting even when it is null.
        AppUtils.savePlanSettings(planSetting, planSettingChecksum);

        String planDiscountPromotionChecksum = checksum != null ? checksum.getPlanDiscountPromotionChecksum() : null;
        // deleteAllCachedItems sits before the promotion's null check, so it runs for every
        // initialize response.
        StorageUtils.deleteAllCachedItems();

        if (planDiscountPromotion != null) {
            // The promotion's app action object is converted to JSON text and set on its own field
            // before the insert.
            planDiscountPromotion.setAppActionJson(AppUtils.toJson(planDiscountPromotion.getAppAction()));
            AppDatabase mAppDatabase = AppDatabase.getInstance(MyApplication.appContext);
            PlanDiscountDao mPlanDiscountDao = mAppDatabase.getPlanDiscountDao();
            RoomDatabase appDatabase = (RoomDatabase) mPlanDiscountDao.database;
            appDatabase.assertNotSuspendingTransaction();
            appDatabase.beginTransaction();
            try {
                ((TrackDao) mPlanDiscountDao.insertionAdapter).insert(planDiscountPromotion);
                appDatabase.setTransactionSuccessful();
            } finally {
                appDatabase.endTransaction();
            }
            CleanupStatements cleanupStatements$DiscountPromotion = getChecksumDao();
            RoomDatabase cleanupDb = cleanupStatements$DiscountPromotion.database;
            cleanupDb.assertNotSuspendingTransaction();
            SharedSQLiteStatement updatePlanDiscountPromotion = cleanupStatements$DiscountPromotion.updatePlanDiscountPromotion;
            SupportSQLiteStatement acquire = updatePlanDiscountPromotion.acquire();
            if (planDiscountPromotionChecksum == null) {
                acquire.bindNull(1);
            } else {
                acquire.bindString(1, planDiscountPromotionChecksum);
            }
            cleanupDb.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                cleanupDb.setTransactionSuccessful();
            } finally {
                cleanupDb.endTransaction();
                updatePlanDiscountPromotion.release(acquire);
            }
        }

        String plansBannerChecksum = checksum != null ? checksum.getPlansBannerChecksum() : null;
        AppUtils.saveBanners(plansBannerChecksum, plansBanner);

        String limitationsChecksum = checksum != null ? checksum.getLimitationsChecksum() : null;
        AppDataUtils.getLimitations();

        // Limitations are cleared whenever the server sent a list, even an empty one. An empty
        // list leaves the table empty and still writes the checksum.
        if (limitations != null) {
            AppDataUtils.clearLimitations();
            // Only limitations that carry limitation data get a JSON copy; the others are inserted
            // without it being set here.
            for (Limitation limitation : limitations)
                if (limitation.getLimitationData() != null)
                    limitation.setLimitationDataJson(AppUtils.toJson(limitation.getLimitationData()));
            AppDatabase limitationAppDatabase = AppDatabase.getInstance(MyApplication.appContext);
            LimitationDao limitationDao = limitationAppDatabase.getLimitationDao();
            RoomDatabase limitationDatabase = (RoomDatabase) limitationDao.database;
            limitationDatabase.assertNotSuspendingTransaction();
            limitationDatabase.beginTransaction();
            try {
                ((TrackDao) limitationDao.insertionAdapter).insertAll(limitations);
                limitationDatabase.setTransactionSuccessful();
            } finally {
                limitationDatabase.endTransaction();
            }
            CleanupStatements cleanupStatements$Limitations = getChecksumDao();
            RoomDatabase cleanupDb = cleanupStatements$Limitations.database;
            cleanupDb.assertNotSuspendingTransaction();
            SharedSQLiteStatement updateLimitations = cleanupStatements$Limitations.updateLimitationsChecksum;
            SupportSQLiteStatement acquire = updateLimitations.acquire();
            if (limitationsChecksum == null) {
                acquire.bindNull(1);
            } else {
                acquire.bindString(1, limitationsChecksum);
            }
            cleanupDb.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                cleanupDb.setTransactionSuccessful();
            } finally {
                cleanupDb.endTransaction();
                updateLimitations.release(acquire);
            }
        }

        String demoTrackBoxChecksum = checksum != null ? checksum.getDemoTrackBoxChecksum() : null;
        // The demo track box row is replaced only when the server sent one, and the stored row is
        // deleted only if it exists.
        DemoTrackBox db_demoTrackBox = AppQueries.getDemoTrackBox();

        if (demoTrackBox != null) {
            if (db_demoTrackBox != null)
                AppQueries.deleteDemoTrackBox();
            AppDatabase appDatabaseInstanceNine = AppDatabase.getInstance(MyApplication.appContext);
            DemoTrackBoxDao dao = appDatabaseInstanceNine.getDemoTrackBoxDao();
            RoomDatabase appDatabase = (RoomDatabase) dao.database;
            appDatabase.assertNotSuspendingTransaction();
            appDatabase.beginTransaction();
            try {
                ((TrackDao) dao.insertionAdapter).insert(demoTrackBox);
                appDatabase.setTransactionSuccessful();
            } finally {
                appDatabase.endTransaction();
            }
            CleanupStatements cleanupStatements$DemoTrackBox = getChecksumDao();
            RoomDatabase cleanupDb = cleanupStatements$DemoTrackBox.database;
            cleanupDb.assertNotSuspendingTransaction();
            SharedSQLiteStatement updateDemoTrackBox = cleanupStatements$DemoTrackBox.updateDemoTrackBoxChecksum;
            SupportSQLiteStatement acquire = updateDemoTrackBox.acquire();
            if (demoTrackBoxChecksum == null) {
                acquire.bindNull(1);
            } else {
                acquire.bindString(1, demoTrackBoxChecksum);
            }
            cleanupDb.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                cleanupDb.setTransactionSuccessful();
            } finally {
                cleanupDb.endTransaction();
                updateDemoTrackBox.release(acquire);
            }
        }

        String artistsHeaderChecksum = checksum != null ? checksum.getArtistsHeaderChecksum() : null;
        // The artist header is handled the same way, ending with its own checksum column.
        ArtistHeader db_artistHeader = AppQueries.getArtistHeader();

        if (artistHeaderResponse != null) {
            if (db_artistHeader != null)
                AppQueries.deleteArtistHeader();
            AppDatabase appDatabaseInstanceTen = AppDatabase.getInstance(MyApplication.appContext);
            ArtistHeaderDao artistHeaderDao = appDatabaseInstanceTen.getArtistHeaderDao();
            RoomDatabase appDatabase = (RoomDatabase) artistHeaderDao.database;
            appDatabase.assertNotSuspendingTransaction();
            appDatabase.beginTransaction();
            try {
                ((TrackDao) artistHeaderDao.insertionAdapter).insert(artistHeaderResponse);
                appDatabase.setTransactionSuccessful();
            } finally {
                appDatabase.endTransaction();
            }
            CleanupStatements cleanupStatements$ArtistHeader = getChecksumDao();
            RoomDatabase cleanupDb = cleanupStatements$ArtistHeader.database;
            cleanupDb.assertNotSuspendingTransaction();
            SharedSQLiteStatement updateArtistHeader = cleanupStatements$ArtistHeader.updateArtistsHeaderChecksum;
            SupportSQLiteStatement acquire = updateArtistHeader.acquire();
            if (artistsHeaderChecksum == null) {
                acquire.bindNull(1);
            } else {
                acquire.bindString(1, artistsHeaderChecksum);
            }
            cleanupDb.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                cleanupDb.setTransactionSuccessful();
            } finally {
                cleanupDb.endTransaction();
                updateArtistHeader.release(acquire);
            }
        }

        // An update notice halts the normal splash sequence. The launching flag is set, the
        // handler's pending messages are dropped and the handler cleared, the progress countdown
        // is cancelled and the overlay hidden, and only then is the update dialog shown. The
        // method then continues and still stores the remaining sections.
        if (system != null && system.getUpdate() != null) {
            splash.launching = Boolean.TRUE;
            if (splash.handler != null) {
                splash.handler.removeCallbacksAndMessages(null);
                splash.handler = null;
            }
            // The progress controller's timer is cast to CountdownTicker and cancelled only when
            // one exists.
            CountDownTimer timer = (CountdownTicker) splash.progressController.timer;
            if (timer != null)
                timer.cancel();
            if (splash.overlayFrame != null)
                splash.overlayFrame.setVisibility(View.GONE);
            Update update = system.getUpdate();
            new PopupDialog(splash.activity, update, new io.sentry.internal.debugmeta.TextStylerCallbacks(21, splash, update)).show();
        }

        // The device ping flag goes to the general preference file, not userPrefs.
        SharedPreferences.Editor editor8a = MyApplication.appContext.getSharedPreferences("generalSharedPref", 0).edit();
        editor8a.putBoolean("isEnablePingRequest", isEnablePingRequest);
        editor8a.apply();

        String searchHistoryTitlesChecksum = checksum != null ? checksum.getSearchHistoryTitlesChecksum() : null;
        getSearchHistoryTitles();

        // Search history titles are cleared without checking for stored rows, then the new list
        // and its checksum are written.
        if (searchHistoryTitles != null) {
            clearSearchHistoryTitles();
            AppDatabase appDatabaseInstanceEleven = AppDatabase.getInstance(MyApplication.appContext);
            SearchHistoryTitleDao searchHistoryTitleDao = appDatabaseInstanceEleven.getSearchHistoryTitleDao();
            RoomDatabase appDatabase = (RoomDatabase) searchHistoryTitleDao.database;
            appDatabase.assertNotSuspendingTransaction();
            appDatabase.beginTransaction();
            try {
                ((EntityInsertAdapter) searchHistoryTitleDao.insertionAdapter).insert(searchHistoryTitles);
                appDatabase.setTransactionSuccessful();
            } finally {
                appDatabase.endTransaction();
            }
            CleanupStatements cleanupStatements$SearchHistoryTitle = getChecksumDao();
            RoomDatabase cleanupDb = cleanupStatements$SearchHistoryTitle.database;
            cleanupDb.assertNotSuspendingTransaction();
            SharedSQLiteStatement updateSearchHistoryTitles = cleanupStatements$SearchHistoryTitle.updateSearchHistoryTitlesChecksum;
            SupportSQLiteStatement acquire = updateSearchHistoryTitles.acquire();
            if (searchHistoryTitlesChecksum == null) {
                acquire.bindNull(1);
            } else {
                acquire.bindString(1, searchHistoryTitlesChecksum);
            }
            cleanupDb.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                cleanupDb.setTransactionSuccessful();
            } finally {
                cleanupDb.endTransaction();
                updateSearchHistoryTitles.release(acquire);
            }
        }

        String advertiseDataChecksum = checksum != null ? checksum.getAdvertiseDataChecksum() : null;

        // Stored advertise data is deleted only if some exists. The nested limitations are copied
        // to JSON text before the insert when they are present.
        if (advertiseData != null) {
            if (StorageUtils.getAdvertiseData() != null)
                StorageUtils.deleteAllAdvertiseData();
            if (advertiseData.getLimitations() != null) {
                advertiseData.setLimitationsJson(AppUtils.toJson(advertiseData.getLimitations()));
            }
            AppDatabase appDatabaseInstanceTwelve = AppDatabase.getInstance(MyApplication.appContext);
            AdvertiseDataDao advertiseDataDao = appDatabaseInstanceTwelve.getAdvertiseDataDao();
            RoomDatabase appDatabase = (RoomDatabase) advertiseDataDao.database;
            appDatabase.assertNotSuspendingTransaction();
            appDatabase.beginTransaction();
            try {
                ((TrackDao) advertiseDataDao.insertionAdapter).insert(advertiseData);
                appDatabase.setTransactionSuccessful();
            } finally {
                appDatabase.endTransaction();
            }
            CleanupStatements cleanupStatements$AdvertiseData = getChecksumDao();
            RoomDatabase cleanupDb = cleanupStatements$AdvertiseData.database;
            cleanupDb.assertNotSuspendingTransaction();
            SharedSQLiteStatement updateAdvertiseData = cleanupStatements$AdvertiseData.updateAdvertiseDataChecksum;
            SupportSQLiteStatement acquire = updateAdvertiseData.acquire();
            if (advertiseDataChecksum == null) {
                acquire.bindNull(1);
            } else {
                acquire.bindString(1, advertiseDataChecksum);
            }
            cleanupDb.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                cleanupDb.setTransactionSuccessful();
            } finally {
                cleanupDb.endTransaction();
                updateAdvertiseData.release(acquire);
            }
        }

        String lyricLimitationsDataChecksum = checksum != null ? checksum.getLyricLimitationsDataChecksum() : null;

        // Lyric limitation data is replaced through the DAO returned by getCodecAdapter and then
        // gets its own checksum column.
        if (lyricLimitationData != null) {
            if (DatabaseQueries.getLyricLimitationData() != null)
                DatabaseQueries.deleteAllLyricLimitations();
            AppDatabase appDatabaseInstanceThirteen = AppDatabase.getInstance(MyApplication.appContext);
            // The database handle comes from this DAO's own database field, as in every block, so
            // each transaction runs on the Room instance behind that DAO.
            CodecAdapter codecAdapterDao = appDatabaseInstanceThirteen.getCodecAdapter();
            RoomDatabase appDatabase = (RoomDatabase) codecAdapterDao.database;
            appDatabase.assertNotSuspendingTransaction();
            appDatabase.beginTransaction();
            try {
                ((TrackDao) codecAdapterDao.insertionAdapter).insert(lyricLimitationData);
                appDatabase.setTransactionSuccessful();
            } finally {
                appDatabase.endTransaction();
            }
            CleanupStatements cleanupStatements$LyricLimitationsData = getChecksumDao();
            RoomDatabase cleanupDb = cleanupStatements$LyricLimitationsData.database;
            cleanupDb.assertNotSuspendingTransaction();
            SharedSQLiteStatement updateLimitations = cleanupStatements$LyricLimitationsData.updateLyricLimitationsChecksum;
            SupportSQLiteStatement acquire = updateLimitations.acquire();
            if (lyricLimitationsDataChecksum == null) {
                acquire.bindNull(1);
            } else {
                acquire.bindString(1, lyricLimitationsDataChecksum);
            }
            cleanupDb.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                cleanupDb.setTransactionSuccessful();
            } finally {
                cleanupDb.endTransaction();
                updateLimitations.release(acquire);
            }
        }

        // Reports
        String reportsChecksum = checksum != null ? checksum.getReportsChecksum() : null;
        AppDatabase appDatabaseInstanceFifteen = AppDatabase.getInstance(MyApplication.appContext);
        ReportDao reportsDao = appDatabaseInstanceFifteen.getReportDao();
        // Every report row is read into a list, with column positions looked up by name.
        // need_description is stored as an integer, so any non-zero value maps to true, for
        // example 0 to false and 1 to true. NULL text columns stay null. The cursor is closed and
        // the RoomSQLiteQuery released in the finally block.
        RoomSQLiteQuery appDatabaseQuery = RoomSQLiteQuery.acquire("SELECT * FROM report", 0);
        RoomDatabase mAppDatabase = (RoomDatabase) reportsDao.database;
        mAppDatabase.assertNotSuspendingTransaction();
        Cursor appDatabaseCursor = mAppDatabase.query(appDatabaseQuery);
        try {
            int rowIdIndex = getColumnIndexOrThrow(appDatabaseCursor, "row_id");
            int idIndex = getColumnIndexOrThrow(appDatabaseCursor, "id");
            int categoryNameIndex = getColumnIndexOrThrow(appDatabaseCursor, "report_category_name");
            int messageIndex = getColumnIndexOrThrow(appDatabaseCursor, "message");
            int needDescriptionIndex = getColumnIndexOrThrow(appDatabaseCursor, "need_description");
            // The list is sized from the cursor's row count, so it does not grow while the rows
            // are copied.
            ArrayList<Report> db_reports = new ArrayList<>(appDatabaseCursor.getCount());
            while (appDatabaseCursor.moveToNext()) {
                Report report = new Report();
                report.setRowId(appDatabaseCursor.getInt(rowIdIndex));
                report.setId(appDatabaseCursor.getInt(idIndex));
                report.setReportCategoryName(appDatabaseCursor.isNull(categoryNameIndex) ? null : appDatabaseCursor.getString(categoryNameIndex));
                report.setMessage(appDatabaseCursor.isNull(messageIndex) ? null : appDatabaseCursor.getString(messageIndex));
                report.setNeedDescription(appDatabaseCursor.getInt(needDescriptionIndex) != 0);
                db_reports.add(report);
            }
        } finally {
            appDatabaseCursor.close();
            appDatabaseQuery.release();
        }
        // Reports are replaced only when the server sent a list; the delete is unconditional and
        // is followed by one insertAll and the reports checksum.
        if (reports != null) {
            StorageUtils.deleteAllReports();
            AppDatabase reportAppDatabase = AppDatabase.getInstance(MyApplication.appContext);
            ReportDao reportDao = reportAppDatabase.getReportDao();
            RoomDatabase appDatabase = (RoomDatabase) reportDao.database;
            appDatabase.assertNotSuspendingTransaction();
            appDatabase.beginTransaction();
            try {
                ((EntityInsertAdapter) reportDao.insertionAdapter).insertAll(reports);
                appDatabase.setTransactionSuccessful();
            } finally {
                appDatabase.endTransaction();
            }
            CleanupStatements cleanupStatements$Reports = getChecksumDao();
            RoomDatabase cleanupDb = cleanupStatements$Reports.database;
            cleanupDb.assertNotSuspendingTransaction();
            SharedSQLiteStatement updateReportsChecksum = cleanupStatements$Reports.updateReportsChecksum;
            SupportSQLiteStatement acquire = updateReportsChecksum.acquire();
            if (reportsChecksum == null) {
                acquire.bindNull(1);
            } else {
                acquire.bindString(1, reportsChecksum);
            }
            cleanupDb.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                cleanupDb.setTransactionSuccessful();
            } finally {
                cleanupDb.endTransaction();
                updateReportsChecksum.release(acquire);
            }
        }

        // Upkeep decides where the splash goes next. With upkeep off and the activity alive,
        // MainActivity opens. With upkeep on, the splash sequence is halted as it is for an update
        // notice. In either case a non-null upkeep URL is stored afterwards. A null upkeep object
        // skips all of this, and the splash is not moved on from here.
        MaintainUpkeep upKeep = result.getUpKeep();
        if (upKeep != null) {
            if (!upKeep.isUpkeep()) {
                if (AppUtils.isActivityAlive(splash.activity)) {
                    // The push-message path needs a launch intent, extras, and a true isCmExist
                    // extra. Any missing part yields false and falls through to the URI check.
                    boolean cloudStatus = splash.getIntent() != null && splash.getIntent().getExtras() != null &&
                            splash.getIntent().getBooleanExtra("isCmExist", false);

                    if (cloudStatus) {
                        Bundle cloudExtra = splash.getIntent().getExtras().getBundle("cloudMassagingData");
                        splash.openMainActivity(cloudExtra);
                    } else {
                        Intent intent = splash.getIntent();
                        // The URI is null when the intent or its data is missing, and a null URI
                        // simply opens MainActivity with no bundle.
                        String uri = intent != null && intent.getData() != null ? intent.getData().toString() : null;
                        boolean dataStatus = uri != null;

                        if (dataStatus) {
                            // The launch URI picks the exit. The two success URIs call
                            // finishAffinity, which closes this activity and those below it in the
                            // task, unless the activity is destroyed, then reopen MainActivity.
                            // The two failure URIs only finish the splash while it is alive. Any
                            // other URI opens MainActivity.
                            switch (uri) {
                                case "welretro.app.gift-success:":
                                    if (!splash.activity.isDestroyed()) {
                                        splash.activity.finishAffinity();
                                    }
                                    splash.openMainActivity(null);
                                    break;
                                case "welretro.app.gift-fail:":
                                    if (AppUtils.isActivityAlive(splash.activity)) {
                                        splash.activity.finish();
                                    }
                                    break;
                                case "welretro.app.fail:":
                                    if (AppUtils.isActivityAlive(splash.activity)) {
                                        splash.activity.finish();
                                    }
                                    break;
                                case "welretro.app.success:":
                                    if (!splash.activity.isDestroyed()) {
                                        splash.activity.finishAffinity();
                                    }
                                    splash.openMainActivity(null);
                                    break;
                                default:
                                    splash.openMainActivity(null);
                            }
                        } else {
                            splash.openMainActivity(null);
                        }
                    }
                }
            } else {
                // In upkeep the splash stops its own sequence but opens nothing. The launching
                // flag, handler, countdown and overlay are reset exactly as for an update notice.
                splash.launching = Boolean.TRUE;
                if (splash.handler != null) {
                    splash.handler.removeCallbacksAndMessages(null);
                    splash.handler = null;
                }
                CountDownTimer timer = (CountdownTicker) splash.progressController.timer;
                if (timer != null)
                    timer.cancel();
                if (splash.overlayFrame != null)
                    splash.overlayFrame.setVisibility(View.GONE);
            }
            String upKeepUrl = upKeep.getUpkeepUrl();

            // If an upkeep URL is already stored, its row is overwritten through the upkeep DAO's
            // update statement. Otherwise StorageUtils.insertUpkeep adds a new one.
            if (upKeepUrl != null) {
                if (SplashScreenActivity.getUpkeepUrl() != null) {
                    AppDatabase appDatabaseInstanceTwenty = AppDatabase.getInstance(MyApplication.appContext);
                    UpkeepDao upkeepDao = appDatabaseInstanceTwenty.getUpkeepDao();
                    RoomDatabase appDatabase = (RoomDatabase) upkeepDao.database;
                    appDatabase.assertNotSuspendingTransaction();
                    // The statement field is cast to DatabaseStatement and then used through its
                    // SharedSQLiteStatement acquire and release, with release in the finally
                    // block.
                    SharedSQLiteStatement updateUrlStatement = (DatabaseStatement) upkeepDao.updateUrlStatement;
                    SupportSQLiteStatement updateUpkeepUrlStatement = updateUrlStatement.acquire();
                    updateUpkeepUrlStatement.bindString(1, upKeepUrl);
                    appDatabase.beginTransaction();
                    try {
                        updateUpkeepUrlStatement.executeUpdateDelete();
                        appDatabase.setTransactionSuccessful();
                    } finally {
                        appDatabase.endTransaction();
                        updateUrlStatement.release(updateUpkeepUrlStatement);
                    }
                } else {
                    StorageUtils.insertUpkeep(upKeepUrl);
                }
            }
        }

        String lyricReportTypesChecksum = checksum != null ? checksum.getLyricReportTypesChecksum() : null;
        AppDatabase appDatabaseInstanceEighteen = AppDatabase.getInstance(MyApplication.appContext);
        ContextRepositoryFactory contextRepositoryFactory = appDatabaseInstanceEighteen.getContextRepositoryFactory();
        // Every lyric report type is read into a list. only_for_sync is an integer flag where
        // non-zero means true, and a NULL title stays null.
        RoomSQLiteQuery lirlGetAllQuery = RoomSQLiteQuery.acquire("SELECT * FROM lyric_report_type", 0);
        RoomDatabase lyricReportTypeDatabase = (RoomDatabase) contextRepositoryFactory.database;
        lyricReportTypeDatabase.assertNotSuspendingTransaction();
        Cursor lirlGetAllCursor = lyricReportTypeDatabase.query(lirlGetAllQuery);
        try {
            int rowIdIndex = getColumnIndexOrThrow(lirlGetAllCursor, "row_id");
            int idIndex = getColumnIndexOrThrow(lirlGetAllCursor, "id");
            int onlyForSyncIndex = getColumnIndexOrThrow(lirlGetAllCursor, "only_for_sync");
            int titleIndex = getColumnIndexOrThrow(lirlGetAllCursor, "title");
            ArrayList<LyricReportType> dbLyricReportTypes = new ArrayList<>(lirlGetAllCursor.getCount());
            while (lirlGetAllCursor.moveToNext()) {
                LyricReportType lyricReportType = new LyricReportType();
                lyricReportType.setRowId(lirlGetAllCursor.getInt(rowIdIndex));
                lyricReportType.setId(lirlGetAllCursor.getInt(idIndex));
                // Stored as an integer, so any non-zero value reads as true, for example 1 gives
                // true and 0 gives false.
                lyricReportType.setOnlyForSync(lirlGetAllCursor.getInt(onlyForSyncIndex) != 0);
                lyricReportType.setTitle(lirlGetAllCursor.isNull(titleIndex) ? null : lirlGetAllCursor.getString(titleIndex));
                dbLyricReportTypes.add(lyricReportType);
            }
        } finally {
            lirlGetAllCursor.close();
            lirlGetAllQuery.release();
        }
        // When the server sent lyric report types, the stored data is cleared, the list is
        // inserted in one transaction, and the lyric report types checksum is updated.
        if (lyricReportTypes != null) {
            StorageUtils.deleteAllLimitations();
            AppDatabase appDatabaseInstanceNineteen = AppDatabase.getInstance(MyApplication.appContext);
            ContextRepositoryFactory lyricReportTypeDao = appDatabaseInstanceNineteen.getContextRepositoryFactory();
            RoomDatabase appDatabase2 = (RoomDatabase) lyricReportTypeDao.database;
            appDatabase2.assertNotSuspendingTransaction();
            appDatabase2.beginTransaction();
            try {
                ((TrackDao) lyricReportTypeDao.insertionAdapter).insertAll(lyricReportTypes);
                appDatabase2.setTransactionSuccessful();
            } finally {
                appDatabase2.endTransaction();
            }
            CleanupStatements cleanupStatements$LyricReportTypesChecksum = getChecksumDao();
            RoomDatabase cleanupDb = cleanupStatements$LyricReportTypesChecksum.database;
            cleanupDb.assertNotSuspendingTransaction();
            SharedSQLiteStatement updateLyricReportTypesChecksum = cleanupStatements$LyricReportTypesChecksum.updateLyricReportTypesChecksum;
            SupportSQLiteStatement acquire = updateLyricReportTypesChecksum.acquire();
            if (lyricReportTypesChecksum == null) {
                acquire.bindNull(1);
            } else {
                acquire.bindString(1, lyricReportTypesChecksum);
            }
            cleanupDb.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                cleanupDb.setTransactionSuccessful();
            } finally {
                cleanupDb.endTransaction();
                updateLyricReportTypesChecksum.release(acquire);
            }
        }

        // The settings object is replaced through the DAO from getArtistPresenter; its checksum
        // comes from the Checksum getter of the same name.
        String brilavioSettingsChecksum = checksum != null ? checksum.getBrilavioSettings() : null;
        BrilavioSettings db_brilavio_settings = AppQueries.getBrilavioSettings();

        if (brilavioSettings != null) {
            if (db_brilavio_settings != null)
                AppQueries.deleteBrilavioSettings();
            AppDatabase appDatabaseInstanceTwentyTwo = AppDatabase.getInstance(MyApplication.appContext);
            ArtistPresenter artistPresenterDao = appDatabaseInstanceTwentyTwo.getArtistPresenter();
            RoomDatabase appDatabase = (RoomDatabase) artistPresenterDao.database;
            appDatabase.assertNotSuspendingTransaction();
            appDatabase.beginTransaction();
            try {
                ((TrackDao) artistPresenterDao.insertionAdapter).insert(brilavioSettings);
                appDatabase.setTransactionSuccessful();
            } finally {
                appDatabase.endTransaction();
            }
            CleanupStatements cleanupStatements$BrilavioSettings = getChecksumDao();
            RoomDatabase cleanupDb = cleanupStatements$BrilavioSettings.database;
            cleanupDb.assertNotSuspendingTransaction();
            SharedSQLiteStatement updateBrilavioSettingsChecksum = cleanupStatements$BrilavioSettings.updateBrilavioSettingsChecksum;
            SupportSQLiteStatement acquire = updateBrilavioSettingsChecksum.acquire();
            if (brilavioSettingsChecksum == null) {
                acquire.bindNull(1);
            } else {
                acquire.bindString(1, brilavioSettingsChecksum);
            }
            cleanupDb.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                cleanupDb.setTransactionSuccessful();
            } finally {
                cleanupDb.endTransaction();
                updateBrilavioSettingsChecksum.release(acquire);
            }
        }

        // Reel settings are replaced only when the server sent them. The stored row is deleted if
        // present, and the two nested parts are converted to JSON fields before the insert.
        String reelSettingsChecksum = checksum != null ? checksum.getReelSettings() : null;
        ReelSettings db_reel_settings = DatabaseQueries.getReelSettings();

        if (reelSettings != null) {
            if (db_reel_settings != null)
                DatabaseQueries.deleteAllReelSettings();
            // Each nested part is converted only when present; a null part leaves its JSON field
            // as it arrived.
            if (reelSettings.getReelLimitationDialogData() != null) {
                reelSettings.setReelLimitationDialogJson(AppUtils.toJson(reelSettings.getReelLimitationDialogData()));
            }
            if (reelSettings.getReelAdvertiseFinalPage() != null) {
                reelSettings.setReelAdvertiseFinalPageJson(AppUtils.toJson(reelSettings.getReelAdvertiseFinalPage()));
            }
            AppDatabase appDatabaseInstanceTwentyFour = AppDatabase.getInstance(MyApplication.appContext);
            DownloadDao downloadDao = appDatabaseInstanceTwentyFour.getDownloadDao();
            RoomDatabase appDatabase = (RoomDatabase) downloadDao.database;
            appDatabase.assertNotSuspendingTransaction();
            appDatabase.beginTransaction();
            try {
                ((EntityInsertAdapter) downloadDao.insertionAdapter).insert(reelSettings);
                appDatabase.setTransactionSuccessful();
            } finally {
                appDatabase.endTransaction();
            }
            CleanupStatements cleanupStatements$ReelSettings = getChecksumDao();
            RoomDatabase cleanupDb = cleanupStatements$ReelSettings.database;
            cleanupDb.assertNotSuspendingTransaction();
            SharedSQLiteStatement updateReelSettingsChecksum = cleanupStatements$ReelSettings.updateReelSettingsChecksum;
            SupportSQLiteStatement acquire = updateReelSettingsChecksum.acquire();
            if (reelSettingsChecksum == null) {
                acquire.bindNull(1);
            } else {
                acquire.bindString(1, reelSettingsChecksum);
            }
            cleanupDb.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                cleanupDb.setTransactionSuccessful();
            } finally {
                cleanupDb.endTransaction();
                updateReelSettingsChecksum.release(acquire);
            }
        }

        // Default avatars are cleared without checking for stored rows, then reinserted as one
        // batch and followed by their checksum.
        String defaultAvatarsChecksum = checksum != null ? checksum.getDefaultAvatars() : null;
        DatabaseQueries.getDefaultAvatars();

        if (defaultAvatars != null) {
            DatabaseQueries.deleteAllAvatars();
            AppDatabase mDatabase = AppDatabase.getInstance(MyApplication.appContext);
            AvatarDao avatarsDao = mDatabase.getAvatarDao();
            RoomDatabase appDatabase = (RoomDatabase) avatarsDao.database;
            appDatabase.assertNotSuspendingTransaction();
            appDatabase.beginTransaction();
            try {
                ((TrackDao) avatarsDao.insertionAdapter).insertAll(defaultAvatars);
                appDatabase.setTransactionSuccessful();
            } finally {
                appDatabase.endTransaction();
            }
            CleanupStatements cleanupStatementsDefaultAvatars = getChecksumDao();
            RoomDatabase cleanupDb = cleanupStatementsDefaultAvatars.database;
            cleanupDb.assertNotSuspendingTransaction();
            SharedSQLiteStatement statement = cleanupStatementsDefaultAvatars.updateDefaultAvatarsChecksum;
            SupportSQLiteStatement acquire = statement.acquire();
            if (defaultAvatarsChecksum == null) {
                acquire.bindNull(1);
            } else {
                acquire.bindString(1, defaultAvatarsChecksum);
            }
            cleanupDb.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                cleanupDb.setTransactionSuccessful();
            } finally {
                cleanupDb.endTransaction();
                statement.release(acquire);
            }
        }

        String socialReportCategoriesChecksum = checksum != null ? checksum.getSocialReportCategories() : null;
        // Social reports, demo player settings and brilavio tabs are saved through
        // SplashScreenActivity helpers, each given its own checksum.
        SplashScreenActivity.refreshSocialReports(splash, socialReportCategories, socialReportCategoriesChecksum);

        // Navbar items are stored through the DAO returned by getTrackListHolder, then the navbar
        // checksum column is updated.
        String navbarItemsChecksum = checksum != null ? checksum.getNavbarItemsChecksum() : null;
        DatabaseQueries.getNavbarItems();
        if (navbarItems != null) {
            DatabaseQueries.deleteAllNavbarItems();
            AppDatabase mDatabase = AppDatabase.getInstance(MyApplication.appContext);
            TrackListHolder navbarItemsDao = mDatabase.getTrackListHolder();
            RoomDatabase appDatabase = (RoomDatabase) navbarItemsDao.database;
            appDatabase.assertNotSuspendingTransaction();
            appDatabase.beginTransaction();
            try {
                ((TrackDao) navbarItemsDao.insertionAdapter).insertAll(navbarItems);
                appDatabase.setTransactionSuccessful();
            } finally {
                appDatabase.endTransaction();
            }
            CleanupStatements cleanupStatementsNavbarItems = getChecksumDao();
            RoomDatabase cleanupDb = cleanupStatementsNavbarItems.database;
            cleanupDb.assertNotSuspendingTransaction();
            SharedSQLiteStatement statement = cleanupStatementsNavbarItems.updateNavbarItemsChecksum;
            SupportSQLiteStatement acquire = statement.acquire();
            if (navbarItemsChecksum == null) {
                acquire.bindNull(1);
            } else {
                acquire.bindString(1, navbarItemsChecksum);
            }
            cleanupDb.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                cleanupDb.setTransactionSuccessful();
            } finally {
                cleanupDb.endTransaction();
                statement.release(acquire);
            }
        }

        // Sync download settings are replaced like the other single-row sections, but no checksum
        // column is written for them.
        SyncDownloadSettings db_sync_download_settings = AppQueries.getSyncDownloadSettings();
        if (syncDownloadSettings != null) {
            if (db_sync_download_settings != null)
                AppQueries.deleteSyncDownloadSettings();
            AppDatabase mDatabase = AppDatabase.getInstance(MyApplication.appContext);
            SyncDownloadSettingsDao syncDownloadSettingsDao = mDatabase.getSyncDownloadSettingsDao();
            RoomDatabase appDatabase = (RoomDatabase) syncDownloadSettingsDao.database;
            appDatabase.assertNotSuspendingTransaction();
            appDatabase.beginTransaction();
            try {
                ((EntityInsertAdapter) syncDownloadSettingsDao.insertionAdapter).insert(syncDownloadSettings);
                appDatabase.setTransactionSuccessful();
            } finally {
                appDatabase.endTransaction();
            }
        }

        String demoPlayerSettingsChecksum = checksum != null ? checksum.getDemoPlayerSettingsChecksum() : null;
        // Demo player settings, like social reports and tabs, are stored through a
        // SplashScreenActivity helper that also takes the checksum.
        SplashScreenActivity.saveDemoPlayerSettings(splash, demoPlayerSettings, demoPlayerSettingsChecksum);

        AppSettings settings = new AppSettings(splash);

        // The Firebase Cloud Messaging token is requested asynchronously. The ActionCommand
        // listener gets the result with splash and the new AppSettings after this method has
        // already returned.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new ActionCommand(25, splash, settings));

        if (user != null) {
            // When the stored premium flag disagrees with the server's user, local data is wiped
            // before the new user is saved. A matching flag keeps local data.
            if (splash.preferences.isPremium() != user.isPremium().booleanValue()) {
                AppUtils.clearLocalData(false);
            }
            UserPreferences preferenceStore = splash.preferences;
            // The user is saved together with the token currently held by the preference store.
            preferenceStore.saveUser(user, preferenceStore.getToken());
            UserPreferences sessionStore = splash.preferences;
            int userSessionsCount = user.getUserSessionsCount();
            SharedPreferences.Editor editor12 = sessionStore.userPrefs.edit();
            editor12.putInt("USER_SESSIONS_COUNT", userSessionsCount);
            editor12.apply();
        }

        String brilavioTabsChecksum = checksum != null ? checksum.getBrilavioTabs() : null;
        // Tabs are stored last, through the same helper style as the social reports.
        SplashScreenActivity.saveTrackBoxes(splash, brilavioTabs, brilavioTabsChecksum);
    }

    /**
     * Tells the base class which sign-in source this request belongs to: kind 0 is "phone", kind 7
     * is "google-sign-in", and any other kind uses the base value.
     */
    @Override
    public String getSource() {
        switch (this.kind) {
            case 0:
                return "phone";
            case 7:
                return "google-sign-in";
            default:
                return super.getSource();
        }
    }


    /**
     * For kind 10 the app is marked initialized whatever the status. Only codes 500 through 599
     * restart initialization in offline mode: 503 does, while 404 does nothing more. Every other
     * kind uses the base handling.
     */
    @Override
    public void handleServerError(int statusCode) {
        switch (this.kind) {
            case 10: {
                SplashScreenActivity splash = ((SplashScreenActivity) this.target);
                splash.app.initialized = true;
                if (statusCode >= 500 && statusCode <= 599) {
                    splash.startInitialization("serverOfflineMode");
                }
                break;
            }
            default:
                super.handleServerError(statusCode);
        }
    }

    /**
     * For the two login kinds the loading end is screen-specific. Kind 0 stops the fragment's
     * loading state, and kind 7 shows the sign-in error in place of the base dismissal.
     */
    @Override
    public void dismissLoading() {
        switch (this.kind) {
            case 0:
                ((LoginFragment) this.target).setLoading(false);
                break;
            case 7:
                LoginActivity.showSignInError((LoginActivity) this.target);
                break;
            default:
                super.dismissLoading();
        }
    }

    /**
     * Runs when the response carries an error instead of a result. Kinds 0 and 7 pick one of two
     * localized strings by matching the error text exactly. Kind 2 still reports success to the
     * profile callback. Kind 8 ends the lyrics request. Kind 11 shows the error without calling
     * the base handling. Kinds 12 and 13 stop their loaders.
     */
    @Override
    public void onSuccessWithoutBody(Call call, Response response) {
        switch (this.kind) {
            case 0: {
                super.onSuccessWithoutBody(call, response);
                LoginFragment fragment = (LoginFragment) this.target;
                fragment.setLoading(false);
                // Exact, case-sensitive match; any other text selects the second localized string.
                if (((ApiResponse) response.body()).getError().getMessage().equals("please try again later")) {
                    fragment.showError(AppUtils.getLocalizedString(2131886856));
                } else {
                    fragment.showError(AppUtils.getLocalizedString(2131887021));
                }
                break;
            }
            case 2: {
                super.onSuccessWithoutBody(call, response);
                FragmentActivity hostActivity = ((FragmentActivity) this.argument);
                ProfileCallback context = (ProfileCallback) this.target;
                // The callback is reached only while the host activity is alive, so a finished
                // screen gets no call.
                if (AppUtils.isActivityAlive(hostActivity)) {
                    context.onSuccess();
                }
                break;
            }
            case 7: {
                super.onSuccessWithoutBody(call, response);
                LoginActivity loginActivity = ((LoginActivity) this.target);
                loginActivity.setLoading(false);
                // Because equals is called on the literal, a null message picks the second
                // resource id instead of throwing.
                int id = "login not verified".equals(((ApiResponse) response.body()).getError().getMessage()) ? 2131886557 : 2131886556;
                String message = MyApplication.appContext.getString(id);
                AppUtils.showToast(loginActivity.activity, message);
                break;
            }
            case 8: {
                super.onSuccessWithoutBody(call, response);
                PlayerActivity playerActivity = (PlayerActivity) this.target;
                // Pending timed lyrics requests are cancelled, and the loading and lyrics views
                // hidden, so a new request can start.
                if (playerActivity.lyricsHandler != null) {
                    playerActivity.lyricsHandler.removeCallbacksAndMessages(null);
                }
                playerActivity.setLoadingVisible(false);
                playerActivity.setLyricsVisible(false);
                playerActivity.lyricsRequestPending = false;
                break;
            }
            case 11: {
                // This case never calls super, so the base class does not see this error. The
                // message is shown only when both the error and its text are non-null.
                PlanCodeDialog dialog = (PlanCodeDialog) this.target;
                net.welretro.android.struct.Error error = ((ApiResponse) response.body()).getError();
                // With no error object, nothing is shown; the form is restored either way.
                if (error != null) {
                    if (error.getMessage() != null) {
                        dialog.showError(error.getMessage(), true);
                    }
                }
                PlanCodeDialog.showForm(dialog);
                break;
            }
            case 12: {
                super.onSuccessWithoutBody(call, response);
                QualitySelectionDialog dialog = (QualitySelectionDialog) this.target;
                AppUtils.toggleLottieLoader(dialog.dialogView, false);
                dialog.dismiss();
                break;
            }
            case 13: {
                AddTracksDialog dialog = (AddTracksDialog) this.target;
                super.onSuccessWithoutBody(call, response);
                // Only when the error code is 490 and a "user_playlist_tracks_limit" limitation is
                // stored does the dialog close and a TrackDialog show that limitation's message.
                // The loader is turned off either way. The limitation lookup runs twice, once for
                // the check and once for the message.
                if (((ApiResponse) response.body()).getError().getCode() == 490 && LimitationViewBinder.findLimitationData("user_playlist_tracks_limit") != null) {
                    dialog.dismiss();
                    new TrackDialog(dialog.activity,
                            new DialogItemData(2131231169,
                                    AppUtils.getLocalizedString(2131886141),
                                    LimitationViewBinder.findLimitationData("user_playlist_tracks_limit").getMessage()),
                            "ADD_TRACK_TO_USER_COLLECTION", null).show();

                }

                AppUtils.toggleLottieLoader(dialog.rootView, false);
                break;
            }
            default:
                super.onSuccessWithoutBody(call, response);
        }
    }

    /**
     * Handles a message from the request and resets each kind's request flag so another request
     * can be sent. Kinds not listed, such as 1 and 6, do nothing, since there is no default branch
     * and the base class is not called.
     */
    @Override
    public void onMessage(String message) {
        switch (this.kind) {
            case 0:
                ((LoginFragment) this.target).setLoading(false);
                return;
            case 2: {
                FragmentActivity hostActivity = ((FragmentActivity) this.argument);
                ProfileCallback context = (ProfileCallback) this.target;
                if (AppUtils.isActivityAlive(hostActivity)) {
                    context.onSuccess();
                }
                return;
            }
            // Clears viewRequested without recording lastRequestedReelId, unlike the success path.
            case 3:
                ((ExoPlayerRecyclerView) this.target).viewRequested = false;
                return;
            // The advertise is marked not sent, the reverse of the success path, and both paths
            // turn adsEnabled off.
            case 4:
                ((PlayerLimitationData) this.argument).setSentListenAdvertise(false);
                ((AdsPlaybackController) this.target).adsEnabled = false;
                return;
            case 5:
                ((BottomPlayer) this.target).requestSent = false;
                return;
            case 7:
                LoginActivity.showSignInError((LoginActivity) this.target);
                return;
            case 8: {
                PlayerActivity playerActivity = (PlayerActivity) this.target;
                if (playerActivity.lyricsHandler != null) {
                    playerActivity.lyricsHandler.removeCallbacksAndMessages(null);
                }
                playerActivity.setLoadingVisible(false);
                playerActivity.setLyricsVisible(false);
                playerActivity.lyricsRequestPending = false;
                return;
            }
            case 9:
                ((ReelAdvertiseData) this.argument).setSentViewReelAdvertise(false);
                ((ReelsActivity) this.target).adsLoaded = false;
                return;
            // "406" leaves the splash as it is. Any other message, null included because
            // "406".equals(null) is false, restarts initialization in offline mode.
            case 10:
                if (!"406".equals(message)) {
                    ((SplashScreenActivity) this.target).startInitialization("serverOfflineMode");
                }
                return;
            // Only the coupon form is restored; the dialog stays open.
            case 11:
                PlanCodeDialog.showForm(((PlanCodeDialog) this.target));
                return;
            case 12: {
                QualitySelectionDialog dialog = (QualitySelectionDialog) this.target;
                AppUtils.toggleLottieLoader(dialog.dialogView, false);
                dialog.dismiss();
                return;
            }
            case 13:
                AppUtils.toggleLottieLoader(((AddTracksDialog) this.target).rootView, false);
                return;
        }
    }

    /**
     * The two login kinds replace the base session clearing: kind 0 stops the fragment's loading
     * state and kind 7 shows the sign-in error.
     */
    @Override
    public void clearSession() {
        switch (this.kind) {
            case 0:
                ((LoginFragment) this.target).setLoading(false);
                return;
            case 7:
                LoginActivity.showSignInError((LoginActivity) this.target);
                return;
            default:
                super.clearSession();
        }
    }

    /**
     * Kind 0 uses the base alert only for a logged-in session; otherwise the message is shown
     * inline on the login fragment, and loading stops either way. Kind 7 shows the message in a
     * non-cancelable PingVpnDialog instead.
     */
    @Override
    public void showAlertMessage(String message) {
        switch (this.kind) {
            case 0: {
                LoginFragment fragment = (LoginFragment) this.target;
                if (fragment.sessionHelper.isLoggedIn()) {
                    super.showAlertMessage(message);
                } else {
                    fragment.showError(message);
                }
                fragment.setLoading(false);
                return;
            }
            case 7: {
                LoginActivity loginActivity = ((LoginActivity) this.target);
                loginActivity.setLoading(false);
                BaseActivity baseActivity = loginActivity.activity;
                // This adapter becomes the dialog's dismiss listener, so the login activity is
                // called back when the dialog closes.
                MultiCallbackAdapter context = new MultiCallbackAdapter(loginActivity, 22);
                PingVpnDialogData data = new PingVpnDialogData();
                data.setDescription(message);
                data.setCancelable(false);
                PingVpnDialog dialog = new PingVpnDialog(baseActivity);
                dialog.payload = data;
                dialog.dismissListener = context;
                dialog.show();
                break;
            }
            default:
                super.showAlertMessage(message);
        }
    }

    /**
     * Most branches call stopLoading(false) before their own work. Kind 10 does not, and hands the
     * whole response to handleInitializeResponse.
     */
    @Override
    public final void onApiSuccess(Call call, Response response) {
        switch (this.kind) {
            case 0: {
                stopLoading(false);

                // Show toast message and hide keyboard
                String message = AppUtils.getLocalizedString(2131886898);
                LoginFragment fragment = (LoginFragment) this.target;
                AppUtils.showToast(fragment.activity, message);
                AppUtils.hideKeyboard(fragment.activity);

                String phone = ((String) this.argument);
                // getActivity() is null once the fragment is detached. The verification screen
                // then is not opened, but the loading state is still reset.
                if (fragment.getActivity() != null) {
                    // Show next verification fragment
                    Bundle b = new Bundle();
                    b.putString("phoneNumber", phone);
                    b.putInt("type", fragment.loginType);
                    AppUtils.replaceFragment(2131362216, b, new VerificationFragment(), false, fragment.fragmentManager, true);
                }

                fragment.setLoading(false);
                break;
            }
            case 1: {
                Brilavio brilavio = ((Brilavio) this.target);
                stopLoading(false);

                // (Is this from upvote or downvote task?)
                String task = ((String) this.argument);
                // The task string picks the vote action. An unknown task does nothing beyond
                // stopLoading. Adding a vote updates the in-memory cache list and inserts a row;
                // removing one delegates to the cache.
                switch (task) {
                    case "upvote": {
                        BrilavioVoteCache voteCache = BrilavioVoteCache.getInstance();
                        int id = brilavio.getId();
                        ArrayList upvotedIds = (ArrayList) voteCache.upvotedIds;
                        // contains boxes id to an Integer, and Integer equality matches, so a
                        // repeated upvote neither duplicates the list entry nor inserts a second
                        // row.
                        if (!upvotedIds.contains(id)) {
                            upvotedIds.add(Integer.valueOf(id));
                            CategoryDao upvoteDao = AppDatabase.getInstance(MyApplication.appContext).getCategoryDao();
                            CategoryEntity entity = new CategoryEntity();
                            entity.brilavioId = id;
                            RoomDatabase appDatabase = (RoomDatabase) upvoteDao.database;
                            appDatabase.assertNotSuspendingTransaction();
                            appDatabase.beginTransaction();
                            try {
                                ((EntityInsertAdapter) upvoteDao.insertionAdapter).insert(entity);
                                appDatabase.setTransactionSuccessful();
                            } finally {
                                appDatabase.endTransaction();
                            }
                        }
                        break;
                    }
                    case "remove_upvote":
                        // Removal goes only through the cache's removeUpvote; no table write is
                        // made here.
                        BrilavioVoteCache.getInstance().removeUpvote(brilavio.getId());
                        break;
                    case "downvote": {
                        BrilavioVoteCache voteCache = BrilavioVoteCache.getInstance();
                        int id = brilavio.getId();
                        ArrayList downvotedIds = (ArrayList) voteCache.downvotedIds;
                        if (!downvotedIds.contains(id)) {
                            downvotedIds.add(Integer.valueOf(id));
                            // Downvotes are stored in a different table, through the
                            // PendingMessenger DAO and its insertAdapter field, with the same
                            // duplicate guard.
                            PendingMessenger downvoteDao = AppDatabase.getInstance(MyApplication.appContext).getPendingMessenger();
                            DownvoteEntity entity = new DownvoteEntity();
                            entity.brilavioId = id;
                            RoomDatabase appDatabase = (RoomDatabase) downvoteDao.database;
                            appDatabase.assertNotSuspendingTransaction();
                            appDatabase.beginTransaction();
                            try {
                                ((TrackDao) downvoteDao.insertAdapter).insert(entity);
                                appDatabase.setTransactionSuccessful();
                            } finally {
                                appDatabase.endTransaction();
                            }
                        }
                        break;
                    }
                    case "remove_downvote":
                        BrilavioVoteCache.getInstance().removeDownvote(brilavio.getId());
                        break;
                }
                break;
            }
            case 2: {
                stopLoading(false);

                GetProfileResponse profile = ((GetProfileResponse) ((ApiResponse) response.body()).getResult());
                FragmentActivity hostActivity = ((FragmentActivity) this.argument);
                ProfileCallback context = (ProfileCallback) this.target;
                // The profile is delivered only when the host activity is alive and the result is
                // non-null.
                if (AppUtils.isActivityAlive(hostActivity) && profile != null) {
                    context.onProfileLoaded(profile);
                }

                break;
            }
            case 3: {
                stopLoading(false);
                Reel selection = (Reel) this.argument;
                ExoPlayerRecyclerView presenter = ((ExoPlayerRecyclerView) this.target);
                // The reel id is recorded and the request flag cleared, so the same view is not
                // reported twice while another request can follow.
                presenter.lastRequestedReelId = selection.getId();
                presenter.viewRequested = false;
                break;
            }
            case 4:
                // On success the listen advertise is marked sent; onMessage marks it not sent.
                // Both turn adsEnabled off.
                stopLoading(false);

                ((PlayerLimitationData) this.argument).setSentListenAdvertise(true);
                ((AdsPlaybackController) this.target).adsEnabled = false;
                break;
            case 5: {
                stopLoading(false);
                Track track = ((Track) this.argument);
                BottomPlayer player = ((BottomPlayer) this.target);
                // The played track's id is kept and requestSent cleared for the next request.
                player.adTrackId = track.getId();
                player.requestSent = false;
                break;
            }
            case 6: {
                stopLoading(false);

                // Tracks received for a share token
                TrackList trackList = ((TrackList) ((ApiResponse) response.body()).getResult());
                // A null track list skips playback entirely.
                if (trackList != null) {
                    MainActivityResultListener listener = (MainActivityResultListener) this.target;
                    String token = ((String) this.argument);
                    ArrayList<Track> tracks = ((ArrayList<Track>) trackList.getTracks());
                    boolean isEnd = trackList.isEnd();

                    AboutUsLoader loader = new AboutUsLoader(listener.activity);
                    // The offset is the number of tracks received, so 20 tracks give "20", and is
                    // passed with the share token for the next page. Playback starts at index 0.
                    String offset = String.valueOf(tracks.size());
                    HashMap<String, String> params = new HashMap<>();
                    params.put("offset", String.valueOf(offset));
                    params.put("track_token", token);
                    loader.playTracks(tracks, 0, params, "getTrackByShareToken", isEnd, true, false, false);
                }
                break;
            }
            case 7: {
                stopLoading(false);
                LoginActivity loginActivity = ((LoginActivity) this.target);
                VerifyCodeResponse verifyResult = ((VerifyCodeResponse) ((ApiResponse) response.body()).getResult());
                String email = ((String) this.argument);

                User loginUser = verifyResult.getUser();
                String token = verifyResult.getToken();
                // A registered user is saved with the token and the app restarts. An unregistered
                // user gets only token and id stored before sign-up.
                boolean isRegistered = loginUser.getRegistered();
                if (isRegistered) {
                    loginActivity.preferenceStore.saveUser(loginUser, token);
                    MyApplication.restartApp(loginActivity.activity);
                } else {
                    AppUtils.hideKeyboard(loginActivity.activity);
                    int id = loginUser.getId();
                    UserPreferences preferenceStore = loginActivity.preferenceStore;
                    // Token and id are set on the store's fields and written to preferences in one
                    // apply; the user object itself is not saved.
                    preferenceStore.token = token;
                    preferenceStore.userId = id;
                    SharedPreferences.Editor c = preferenceStore.userPrefs.edit();
                    c.putString("TOKEN", preferenceStore.token);
                    c.putInt("USER_ID", preferenceStore.userId);
                    c.apply();
                    SignUpFragment signUpFragment = new SignUpFragment(0);
                    // The string argument from this request prefills the sign-up form through
                    // prefilledPhone.
                    signUpFragment.prefilledPhone = email;
                    AppUtils.replaceFragment(2131362216, null, signUpFragment, false, loginActivity.getSupportFragmentManager(), false);
                }

                loginActivity.setLoading(false);
                break;
            }
            case 8: {
                Track track = (Track) this.argument;

                stopLoading(false);
                PlayerActivity playerActivity = ((PlayerActivity) this.target);
                // Lyrics are applied only if the player's current track is still the requested
                // one. A null current track or a different id hides the lyrics.
                if (playerActivity.limitationState.getTrackAtCurrentIndex() != null && track.getId() == playerActivity.limitationState.getTrackAtCurrentIndex().getId()) {
                    Lyrics2 encryptedLyricsResponse = ((Lyrics2) ((ApiResponse) response.body()).getResult());
                    String encryptedLyrics = encryptedLyricsResponse.getLyrics();
                    if (encryptedLyrics != null) {
                        int trackID = track.getId();
                        String key = null;

                        try {
                            // The key text comes from AppUtils.hashCacheKey for the track id; its
                            // declared checked exceptions are caught and leave key null.
                            key = AppUtils.hashCacheKey(trackID);
                        } catch (UnsupportedEncodingException | NoSuchAlgorithmException e) {
                        }

                        // The payload is Base64 text decoded with the DEFAULT flags.
                        byte[] data = Base64.decode(encryptedLyrics, Base64.DEFAULT);

                        String lyrics;
                        byte[] ivBytes;
                        // The decoded bytes are a 16-byte IV followed by ciphertext, so fewer than
                        // 17 bytes leaves no ciphertext. A 48-byte payload splits into bytes 0 to
                        // 15 as the IV and 32 bytes of ciphertext.
                        if (data.length < 17) {
                            // Not long enough for IV and data
                            lyrics = null;
                        } else {
                            ivBytes = Arrays.copyOfRange(data, 0, 16); // Extract IV
                            byte[] encrypted = Arrays.copyOfRange(data, 16, data.length); // Extract encrypted data

                            try {
                                // AES in CBC mode with PKCS5 padding has a 16-byte block size, so
                                // IvParameterSpec takes exactly the 16 extracted IV bytes.
                                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                                SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
                                IvParameterSpec ivSpec = new IvParameterSpec(ivBytes, 0, cipher.getBlockSize());

                                // Mode 2 is Cipher.DECRYPT_MODE.
                                cipher.init(2, keySpec, ivSpec);
                                byte[] decrypted = cipher.doFinal(encrypted);
                                // The plaintext is decoded with the platform default charset,
                                // which is UTF-8 on Android.
                                lyrics = new String(decrypted);
                            } catch (Exception e) {
                                // Decryption failed: keep the error message
                                lyrics = e.getMessage();
                            }
                        }

                        if (lyrics != null) {
                            // The literal text "null" counts as no lyrics. Any other text is
                            // parsed as Lyrics, applied and shown, and the limitation views are
                            // told the track's lyrics were shown; a parse failure hides them.
                            if (!lyrics.equals("null")) {
                                try {
                                    Lyrics parsedLyrics = (Lyrics) AppUtils.deserialize(Lyrics.class, lyrics);
                                    playerActivity.applyLyrics(parsedLyrics);
                                    playerActivity.setLyricsVisible(true);
                                    playerActivity.limitationViews.onLyricsShown(track);
                                } catch (Exception e) {
                                    playerActivity.setLyricsVisible(false);
                                    e.printStackTrace();
                                }
                            } else {
                                playerActivity.setLyricsVisible(false);
                            }
                        } else {
                            playerActivity.setLyricsVisible(false);
                        }
                    } else {
                        playerActivity.setLyricsVisible(false);
                    }
                } else {
                    playerActivity.setLyricsVisible(false);
                }

                // Stop timed requestLyrics logic and hide progress bar
                if (playerActivity.lyricsHandler != null) {
                    // This cleanup runs after every branch above, ending the timed requests and
                    // the pending flag whatever the outcome.
                    playerActivity.lyricsHandler.removeCallbacksAndMessages(null);
                }
                playerActivity.setLoadingVisible(false);
                playerActivity.lyricsRequestPending = false;
                break;
            }
            case 9:
                stopLoading(false);
                ((ReelAdvertiseData) this.argument).setSentViewReelAdvertise(true);
                ((ReelsActivity) this.target).adsLoaded = false;
                break;
            case 10:
                // The splash flow is handled entirely inside handleInitializeResponse, and this
                // branch does not call stopLoading.
                handleInitializeResponse(call, response);
                break;
            case 11: {
                stopLoading(false);

                ApplyCouponResponse applyCouponResponse = ((ApplyCouponResponse) ((ApiResponse) response.body()).getResult());

                PlanCodeDialog dialog = ((PlanCodeDialog) this.target);
                // The dialog is dismissed and its form restored before the result is checked, so a
                // null result just closes the dialog.
                dialog.dismiss();
                PlanCodeDialog.showForm(dialog);

                if (applyCouponResponse != null) {
                    GenericCallback presenter = dialog.presenter;
                    String code = ((String) this.argument);
                    // The invoice screen is reached through a chain of casts: the dialog's
                    // presenter's target is a DelegatingListener whose target is the
                    // InvoiceFragment.
                    InvoiceFragment fragment = (InvoiceFragment) ((DelegatingListener) presenter.target).target;
                    fragment.extraRef = code;
                    fragment.pickerButton.setEnabled(false);
                    com.bumptech.glide.d.c1(fragment.oldPrice, applyCouponResponse.getOriginalPrice());
                    com.bumptech.glide.d.c1(fragment.price, applyCouponResponse.getTotalPrice());
                    fragment.finalPrice.setVisibility(View.VISIBLE);
                    com.bumptech.glide.d.c1(fragment.finalPrice, applyCouponResponse.getPlanText());
                    // The discount icon is loaded with GlideImageLoader only when its URL is not
                    // blank; otherwise the image view is hidden.
                    if (AppUtils.isNotBlank(applyCouponResponse.getIcon())) {
                        GlideImageLoader.loadImage(fragment.activity, applyCouponResponse.getIcon(), fragment.discountImage, null);
                        fragment.discountImage.setVisibility(View.VISIBLE);
                    } else {
                        fragment.discountImage.setVisibility(View.GONE);
                    }
                    com.bumptech.glide.d.c1(fragment.discountText, applyCouponResponse.getAcceptedDiscount());
                    fragment.discountText.setTextColor(fragment.activity.getResources().getColor(2131099717));
                    fragment.primaryPriceRow.setVisibility(View.VISIBLE);
                    // The primary price row is made visible and the card layout updated with true.
                    AppUtils.updateCardLayout(fragment.primaryPriceRow, fragment.primaryPlanCard, true);
                }
                break;
            }
            case 12: {
                stopLoading(false);

                UserResponse userResponse = ((UserResponse) ((ApiResponse) response.body()).getResult());
                User user = userResponse.getUser();
                UserUpdateListener callback = ((UserUpdateListener) this.argument);
                // The listener receives the updated user before the loader stops and the dialog
                // closes.
                callback.onUserUpdated(user);

                QualitySelectionDialog dialog = (QualitySelectionDialog) this.target;
                AppUtils.toggleLottieLoader(dialog.dialogView, false);
                dialog.dismiss();
                break;
            }
            default: {
                // Any kind without its own case arrives here and is treated as tracks added to a
                // user collection: the lists showing collections are refreshed, then a toast is
                // shown and the dialog closed.
                stopLoading(false);

                GetUserCollectionResponse getUserCollectionResponse = ((GetUserCollectionResponse) ((ApiResponse) response.body()).getResult());
                UserCollection updatedCollection = getUserCollectionResponse.getUserCollection();

                AddTracksDialog dialog = (AddTracksDialog) this.target;

                // refresh the dialog's data source
                if (dialog.dataSource != null) {
                    // The dialog's own data source is refreshed only when it has one.
                    dialog.dataSource.refresh();
                }

                // refresh the collection lists shown under "myWelretro"
                FragmentManager fragmentManager;
                FragmentActivity hostActivity = dialog.activity;
                // Uses MainActivity's own fragment manager, or else the BottomPlayer singleton's.
                // A dialog with no activity skips every list refresh.
                if (hostActivity != null) {
                    if (hostActivity instanceof MainActivity) {
                        fragmentManager = ((MainActivity) hostActivity).getSupportFragmentManager();
                    } else {
                        fragmentManager = BottomPlayer.getInstance().fragmentManager;
                    }
                } else {
                    fragmentManager = null;
                }

                if (fragmentManager != null) {
                    // The home fragment is found by its tag, and only its first
                    // CollectionFragment2 child, and only while both are added, is reloaded.
                    HomeFragment homeFragment = (HomeFragment) fragmentManager.findFragmentByTag("myWelretro");
                    CollectionFragment2 collectionFragment = null;

                    if (homeFragment != null && homeFragment.isAdded()) {
                        FragmentManager manager = homeFragment.getChildFragmentManager();
                        for (Object child : manager.getFragments()) {
                            if (child instanceof CollectionFragment2) {
                                collectionFragment = (CollectionFragment2) child;
                                break;
                            }
                        }
                    }

                    if (collectionFragment != null && collectionFragment.isAdded()) {
                        // Clearing the tracks and resetting the offset to 0 makes the loader fetch
                        // the collection again from its first page.
                        collectionFragment.trackLoader.tracks.clear();
                        collectionFragment.trackLoader.offset = 0;
                        collectionFragment.trackLoader.scheduleLoad(collectionFragment.buildTracksRequest(0), false, false);
                    }

                    // The user collections list is updated in place through IdMatchingCollection,
                    // and only when that fragment exists and the server returned the updated
                    // collection.
                    UserCollectionsFragment userCollectionsFragment = FragmentNav.findUserCollectionsFragment(fragmentManager);
                    if (userCollectionsFragment != null && updatedCollection != null) {
                        UserCollectionLoader presenter = userCollectionsFragment.presenter;
                        new IdMatchingCollection(presenter.contentLayout, presenter.adapter, presenter.collections, 3).update(updatedCollection);
                    }
                }

                // Show toast message
                String message = "به ''" + ((String) this.argument) + "'' در پلی‌لیست‌های من اضافه شد.";
                // The toast text embeds the argument string in quotes.
                AppUtils.showToast(dialog.activity, message);

                // The dialog closes before its loader is turned off.
                dialog.dismiss();
                AppUtils.toggleLottieLoader(dialog.rootView, false);
            }
        }
    }

    /**
     * Second constructor: the same three fields, with argument given first and kind third.
     */
    public ResponseHandler(Object argument, Object target, int index, boolean flag) {
        this.kind = index;
        this.argument = argument;
        this.target = target;
    }
}
