/*
 * Handles the startup configuration response on the splash screen. On failure it moves the
 * activity into offline mode. On success it copies the server's config into shared preferences and
 * into the activity's SQLite helper, then decides which screen comes next. Most sections follow
 * one pattern: take a payload part and its checksum from the checksum object; if the part is
 * present, replace the matching table's rows and save the checksum under a fixed key, and if it is
 * absent, keep the stored copy. State is shared through the activity's preference holder
 * (userPrefs, dialogPrefs), its database helper and the general preferences file, and the handler
 * ends by requesting the Firebase messaging token.
 */
package app.callbacks;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences.Editor;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import java.util.ArrayList;

import database.CacheHelper;
import dialogs.AppUpgradeDialog;
import app.loaders.FileCache;
import network.ApiCallback;
import network.ApiResponse;
import net.welretro.android.activities.FirebaseTokenListener;
import net.welretro.android.activities.SplashActivityHolder;
import net.welretro.android.activities.SplashExitTask;
import net.welretro.android.activities.SplashScreenActivity;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.AdsLimit;
import net.welretro.android.struct.AppAction;
import net.welretro.android.struct.AppStatus;
import net.welretro.android.struct.AppConfig2;
import net.welretro.android.struct.AppSettings;
import net.welretro.android.struct.ArtistSectionLabels;
import net.welretro.android.struct.BannerConfig;
import net.welretro.android.struct.BannerStyle2;
import net.welretro.android.struct.CouponBanner;
import net.welretro.android.struct.FeatureFlag;
import net.welretro.android.struct.Heading;
import net.welretro.android.struct.IdTitle;
import net.welretro.android.struct.Limitation;
import net.welretro.android.struct.LimitationData;
import net.welretro.android.struct.entities.TicketPage;
import net.welretro.android.struct.ModelTypeInfo;
import net.welretro.android.struct.PlayerTextConfig;
import net.welretro.android.struct.PremiumFeatureData;
import net.welretro.android.struct.PromoBanner;
import net.welretro.android.struct.RemoteConfig;
import net.welretro.android.struct.ReportItem;
import net.welretro.android.struct.SubscriptionPlan;
import net.welretro.android.struct.SyncableItem;
import net.welretro.android.struct.TrackAdsConfig;
import net.welretro.android.struct.UpdateInfo;
import net.welretro.android.struct.UploadLimits;
import net.welretro.android.struct.UpkeepStatus;
import net.welretro.android.struct.UserProfile;
import app.dialogs.UserPreferences;
import utils.AppUtils;

public final class SplashSyncCallback extends ApiCallback<ApiResponse<AppConfig2>> {
   /**
    * Splash activity whose preferences, database helper and navigation methods most steps below
    * read or drive.
    */
   public final SplashScreenActivity activity;

   public SplashSyncCallback(SplashScreenActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void showError(String errorMessage) {
      // Any message other than the exact string "406" switches the activity to its server-offline
      // configuration; for "406" this method does nothing.
      if (!errorMessage.equals("406")) {
         this.activity.handleConfig("serverOfflineMode");
      }
   }

   @Override
   public final void handleSuccess(retrofit2.Call<ApiResponse<AppConfig2>> call, retrofit2.Response<ApiResponse<AppConfig2>> response) {
      // The body and its result are dereferenced directly, so a successful response must carry
      // both.
      ApiResponse<AppConfig2> responseBody = response.body();
      AppConfig2 config = responseBody.getResult();
      // A successful sync clears the stored init error and leaves offline mode. isForceInitial is
      // reset in the general preferences file, which is opened with mode 0, the private mode.
      MyApplication.setInitError(null);
      MyApplication.setOfflineMode(false);
      Context context = MyApplication.appContext;
      Editor editor = context.getSharedPreferences("generalSharedPref", 0).edit();
      editor.putBoolean("isForceInitial", false);
      editor.apply();
      int expireDay = config.getExpiredDialogThreshold();
      boolean isShowExitSurvey = config.getShowExitSurvey();
      boolean isSurvey = config.getShouldCheckSurveyInfo();
      boolean isShouldRegisterPhone = config.getUser().shouldRegisterPhone();
      String deviceToken = config.getDeviceToken();
      Editor surveyMain = this.activity.prefs.userPrefs.edit();
      surveyMain.putBoolean("SURVEY", isSurvey);
      surveyMain.apply();
      // The token is stored before saveUser below reads TOKEN back from userPrefs.
      // SharedPreferences apply() updates the in-memory values at once, so that read sees this new
      // token. A null token keeps the one stored earlier.
      String token = config.getToken();
      if (token != null) {
         Editor userTokenMain = this.activity.prefs.userPrefs.edit();
         userTokenMain.putString("TOKEN", token);
         userTokenMain.apply();
      }

      // A null device token likewise keeps whatever value was stored before.
      if (deviceToken != null) {
         Editor deviceTokenMain = this.activity.prefs.userPrefs.edit();
         deviceTokenMain.putString("USER_DEVICE_TOKEN", deviceToken);
         deviceTokenMain.apply();
      }

      // Every payload part is read up front. The sections below check most parts for null and keep
      // the stored copy when a part is missing. The discount promotion table is the exception: it
      // is cleared in every case.
      PremiumFeatureData premiumFeatureData = config.getPremiumFeatureData();
      UserProfile user = config.getUser();
      AppSettings setting = config.getSetting();
      RemoteConfig remoteConfig = config.getChecksum();
      TicketPage ticketPage = config.getTicketPage();
      BannerStyle2 planSettings = config.getPlanSettings();
      BannerConfig searchSettings = config.getSearchSettings();
      UploadLimits ticketFiles = config.getTicketFiles();
      CouponBanner coupon = config.getPlanDiscountPromotion();
      ArrayList<SubscriptionPlan> plans = config.getPlans();
      ArrayList<IdTitle> categories = config.getContactUsCategories();
      ArrayList<PromoBanner> banners = config.getPlansBanner();
      ArrayList<PromoBanner> searchBanner = config.getSearchBanner();
      ArrayList<ModelTypeInfo> searchHistoryTitles = config.getSearchHistoryTitles();
      Integer unreadCount = config.getUnreadTicketCount();
      boolean isUserTrack = config.getHasPublishedTracks();
      Heading demoBox = config.getDemoTrackBox();
      String backgroundImg = config.getSplashBackgroundImage();
      ArtistSectionLabels artistsHeader = config.getArtistsHeader();
      ArrayList<Limitation> limitations = config.getLimitations();
      ArrayList<SyncableItem> reportTypesLyric = config.getLyricReportTypes();
      ArrayList<ReportItem> reports = config.getReports();
      AppStatus systemStatus = config.getSystemStatus();
      AdsLimit advertiseData = config.getAdvertiseData();
      PlayerTextConfig lyricLimitationsData = config.getLyricLimitationsData();
      Editor showSurvey = this.activity.prefs.userPrefs.edit();
      showSurvey.putBoolean("IS_SHOW_EXIT_SURVEY", isShowExitSurvey);
      showSurvey.apply();
      Editor shouldRegisterPhone = this.activity.prefs.userPrefs.edit();
      shouldRegisterPhone.putBoolean("IS_SHOULD_REGISTER_PHONE", isShouldRegisterPhone);
      shouldRegisterPhone.apply();
      // The expiry threshold goes to dialogPrefs, while the neighbouring flags go to userPrefs.
      Editor expireDayUser = this.activity.prefs.dialogPrefs.edit();
      expireDayUser.putInt("EXPIRE_DAY", expireDay);
      expireDayUser.apply();
      Editor userTrack = this.activity.prefs.userPrefs.edit();
      userTrack.putBoolean("HAS_PUBLISHED_TRACKS", isUserTrack);
      userTrack.apply();
      // saveUser receives the token written just above, or the previously stored token when the
      // response had none. The session count is stored separately under USER_SESSIONS_COUNT.
      if (user != null) {
         UserPreferences userPreferences = this.activity.prefs;
         userPreferences.saveUser(user, userPreferences.userPrefs.getString("TOKEN", null));
         UserPreferences sessionPreferences = this.activity.prefs;
         int userSessions = user.getUserSessionsCount();
         Editor sessionsEditor = sessionPreferences.userPrefs.edit();
         sessionsEditor.putInt("USER_SESSIONS_COUNT", userSessions);
         sessionsEditor.apply();
      }

      boolean isEnablePingRequest = config.getDevicePingEnabled();
      String remoteImg = remoteConfig.getSplashBackgroundImage();
      // The splash image is handled only when both the payload URL and the checksum's splash entry
      // are non-null; the single | evaluates both null tests. The marker "not_set" clears the
      // splash cache instead of downloading. Any other value is downloaded on a new thread, with
      // the checksum entry passed as the downloader's token.
      if (!(backgroundImg == null | remoteImg == null)) {
         if (backgroundImg.equals("not_set")) {
            FileCache.clearSplashCacheExcept(null);
         } else {
            SplashImageDownloader downloader = new SplashImageDownloader(backgroundImg, remoteImg);
            (new Thread(downloader)).start();
         }
      }

      // The boxed count is unboxed only after the null check, so a missing count leaves the stored
      // unread count unchanged.
      if (unreadCount != null) {
         UserPreferences unreadMain = this.activity.prefs;
         int count = unreadCount;
         Editor unreadUserMain = unreadMain.userPrefs.edit();
         unreadUserMain.putInt("UNREAD_TICKET_COUNT", count);
         unreadUserMain.apply();
      }

      // The stored title, subtitle and feature rows are read before any write, so the code can
      // tell whether a complete premium-feature set is already saved.
      String premiumFeaturesCheckSum = remoteConfig.getFeatures();
      String premiumFeatureTitle = this.activity.databaseHelper.getPremiumFeatureTitle();
      String premiumFeatureSubtitle = this.activity.databaseHelper.getPremiumFeatureSubtitle();
      ArrayList<FeatureFlag> savedFeatures = this.activity.databaseHelper.getPremiumFeatures();
      if (premiumFeatureData != null) {
         boolean hasSavedFeatures = true;
         // The old rows are cleared only when all three stored parts are present: a non-empty
         // feature list, a non-blank title and a non-blank subtitle. If any one is missing,
         // nothing is cleared and the new title row and feature rows are inserted as they are.
         if (!AppUtils.isListNotEmpty(savedFeatures)
            || !AppUtils.isNotBlank(premiumFeatureTitle)
            || !AppUtils.isNotBlank(premiumFeatureSubtitle)) {
            hasSavedFeatures = false;
         }

         if (hasSavedFeatures) {
            this.activity.databaseHelper.clearTable("premiumFeatures");
            this.activity.databaseHelper.clearTable("premiumFeatureTitles");
         }

         SQLiteOpenHelper helper = this.activity.databaseHelper;
         String title = premiumFeatureData.getTitle();
         String subtitle = premiumFeatureData.getSubtitle();
         boolean shown = premiumFeatureData.isShown();
         SQLiteDatabase database = helper.getWritableDatabase();
         // ContentValues binds the boolean shown as the SQLite integer 1 or 0.
         ContentValues values = new ContentValues();
         values.put("subtitle", subtitle);
         values.put("shown", shown);
         values.put("title", title);
         database.insert("premiumFeatureTitles", null, values);

         for (FeatureFlag feature : premiumFeatureData.getFeatures()) {
            // getWritableDatabase is called again for each feature. SQLiteOpenHelper returns its
            // cached open database, so every insert goes to the same database.
            database = this.activity.databaseHelper.getWritableDatabase();
            values = new ContentValues();
            values.put("feature", feature.getFeature());
            values.put("showOnTop", feature.getShowOnTop());
            database.insert("premiumFeatures", null, values);
         }

         // The checksum is saved after all inserts, so an exception during the inserts leaves the
         // previous checksum stored.
         this.activity.databaseHelper.saveChecksum(premiumFeaturesCheckSum, "features");
      }

      // Plans are handed to AppUtils.savePlans together with the helper and their checksum; no
      // null check is made here, so a null list is also passed through.
      AppUtils.savePlans(
         this.activity.databaseHelper,
         plans,
         remoteConfig.getPlans()
      );
      String contactUsChecksum = remoteConfig.getContactUsCategory();
      this.activity.databaseHelper.getContactUsCategories();
      // A null category list keeps the stored categories. Otherwise the table is emptied and
      // refilled, and an empty list leaves it empty while still saving the checksum.
      if (categories != null) {
         this.activity.databaseHelper.clearTable("contactUsCategory");

         for (IdTitle category : categories) {
            SQLiteOpenHelper helper = this.activity.databaseHelper;
            int itemId = category.getItemId();
            String itemTitle = category.getItemTitle();
            // The loop variable is rebound to a fresh IdTitle built from the same id and title,
            // and that copy's values are inserted.
            category = new IdTitle(itemId, itemTitle);
            SQLiteDatabase database = helper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("id", category.getItemId());
            values.put("title", category.getItemTitle());
            database.insert("contactUsCategory", null, values);
         }

         this.activity.databaseHelper.saveChecksum(contactUsChecksum, "contactUsCategory");
      }

      String settingsChecksum = remoteConfig.getSettings();
      // The stored settings row is read only to decide whether the table must be cleared before
      // the new row is inserted.
      AppSettings savedSetting = this.activity.databaseHelper.getInitSetting();
      if (setting != null) {
         if (savedSetting != null) {
            this.activity.databaseHelper.clearTable("initSetting");
         }

         SQLiteDatabase database = this.activity.databaseHelper.getWritableDatabase();
         ContentValues values = new ContentValues();
         // The boolean settings (survey, googlePlay, the share switches, showUsingVpn and
         // playerNotificationPermission) are stored as integers 1 or 0.
         values.put("slogan", setting.getSlogan());
         values.put("survey", setting.isSurvey());
         values.put("googlePlay", setting.isGooglePlay());
         values.put("directLink", setting.getDirectLink());
         values.put("instagramPage", setting.getInstagramPage());
         values.put("instagramLink", setting.getInstagramLink());
         values.put("remainingUntil320", setting.getRemainingUntil320());
         values.put("supportEmail", setting.getSupportEmail());
         values.put("planDiscountText", setting.getPlanDiscountText());
         values.put("enableArtistShare", setting.isEnableArtistShare());
         values.put("enablePlaylistShare", setting.isEnablePlaylistShare());
         values.put("enableTrackShare", setting.isEnableTrackShare());
         values.put("enableVisitRequest", setting.isEnableVisitRequest());
         values.put("titleUsingVpn", setting.getTitleUsingVpn());
         values.put("showUsingVpn", setting.isShowUsingVpn());
         values.put("playerNotificationPermission", setting.isPlayerNotificationPermission());
         values.put("offlineShareTrackText", setting.getOfflineShareTrackText());
         database.insert("initSetting", null, values);
         this.activity.databaseHelper.saveChecksum(settingsChecksum, "settings");
      }

      // Same clear-then-insert pattern as the settings: the old row is removed only when
      // getTicketPage finds one, and the eleven ticket page fields then become one new row.
      String ticketPageChecksum = remoteConfig.getTicketPage();
      TicketPage savedTicketPage = this.activity.databaseHelper.getTicketPage();
      if (ticketPage != null) {
         if (savedTicketPage != null) {
            this.activity.databaseHelper.clearTable("ticketPage");
         }

         SQLiteDatabase database = this.activity.databaseHelper.getWritableDatabase();
         ContentValues values = new ContentValues();
         values.put("ticketPageTopImage", ticketPage.getTicketPageTopImage());
         values.put("ticketPageTopIcon", ticketPage.getTicketPageTopIcon());
         values.put("ticketPageFirstText", ticketPage.getTicketPageFirstText());
         values.put("ticketPageSecondText", ticketPage.getTicketPageSecondText());
         values.put("ticketPageSecondColor", ticketPage.getTicketPageSecondColor());
         values.put("ticketPageFirstColor", ticketPage.getTicketPageFirstColor());
         values.put("myWelretroTicketImage", ticketPage.getMyWelretroTicketImage());
         values.put("myWelretroTicketTitle", ticketPage.getMyWelretroTicketTitle());
         values.put("myWelretroTicketSubtitle", ticketPage.getMyWelretroTicketSubtitle());
         values.put("myWelretroTicketTitleColor", ticketPage.getMyWelretroTicketTitleColor());
         values.put("myWelretroTicketSubtitleColor", ticketPage.getMyWelretroTicketSubtitleColor());
         database.insert("ticketPage", null, values);
         this.activity.databaseHelper.saveChecksum(ticketPageChecksum, "ticketPage");
      }

      // Ticket upload limits (allowed formats, maximum size and count) are replaced the same way
      // as a single row.
      String ticketFilesChecksum = remoteConfig.getTicketsFiles();
      UploadLimits savedTicketFiles = this.activity.databaseHelper.getTicketFiles();
      if (ticketFiles != null) {
         if (savedTicketFiles != null) {
            this.activity.databaseHelper.clearTable("ticketFiles");
         }

         SQLiteDatabase database = this.activity.databaseHelper.getWritableDatabase();
         ContentValues values = new ContentValues();
         values.put("allowedFormats", ticketFiles.getAllowedFormats());
         values.put("allowedMaxSize", ticketFiles.getAllowedMaxSize());
         values.put("allowedCount", ticketFiles.getAllowedCount());
         database.insert("ticketFiles", null, values);
         this.activity.databaseHelper.saveChecksum(ticketFilesChecksum, "ticketFiles");
      }

      // Plan settings go through AppUtils with the helper and their own checksum, in the same way
      // as the plans.
      AppUtils.savePlanSettings(
         this.activity.databaseHelper,
         planSettings,
         remoteConfig.getPlanSettings()
      );
      String searchSettingsChecksum = remoteConfig.getSearchSettings();
      SQLiteDatabase readableDatabase = this.activity.databaseHelper.getReadableDatabase();
      BannerConfig savedSearchSettings = null;
      // Saved search settings are read with a raw query over every row. With several rows, each
      // pass overwrites the same object, so the last row's values win. If the table is empty,
      // savedSearchSettings stays null.
      Cursor cursor = readableDatabase.rawQuery(" SELECT * FROM searchSettings", null);
      if (cursor.moveToFirst()) {
         savedSearchSettings = new BannerConfig();

         do {
            float heightRelation = cursor.getFloat(cursor.getColumnIndex("bannerHeightRelation"));
            savedSearchSettings.setBannerHeightRelation(heightRelation);
            String placeholder = cursor.getString(cursor.getColumnIndex("hasBannerPlaceholder"));
            boolean hasPlaceholder;
            // A boolean inserted through ContentValues is stored as 1, and getString returns it as
            // "1", so only that exact text reads as true.
            if (placeholder.equals("1")) {
               hasPlaceholder = true;
            } else {
               hasPlaceholder = false;
            }

            savedSearchSettings.setBannerPlaceholder(hasPlaceholder);
         } while (cursor.moveToNext());
      }

      // The cursor is closed before the clear and insert below, so the read does not stay open
      // during the writes.
      cursor.close();
      if (searchSettings != null) {
         if (savedSearchSettings != null) {
            this.activity.databaseHelper.clearTable("searchSettings");
         }

         SQLiteDatabase database = this.activity.databaseHelper.getWritableDatabase();
         ContentValues values = new ContentValues();
         values.put("bannerHeightRelation", searchSettings.getBannerHeightRelation());
         values.put("hasBannerPlaceholder", searchSettings.isBannerPlaceholder());
         database.insert("searchSettings", null, values);
         this.activity.databaseHelper.saveChecksum(searchSettingsChecksum, "searchSettings");
      }

      String promotionChecksum = remoteConfig.getPlanDiscountPromotion();
      // Unlike the other sections, this table is cleared unconditionally. A response without a
      // coupon therefore removes any stored promotion and leaves its previous checksum untouched.
      this.activity.databaseHelper.clearTable("planDiscountPromotion");
      if (coupon != null) {
         SQLiteDatabase database = this.activity.databaseHelper.getWritableDatabase();
         ContentValues values = new ContentValues();
         values.put("text", coupon.getText());
         values.put("icon", coupon.getIcon());
         values.put("coupon", coupon.getCoupon());
         values.put("buyButtonTitle", coupon.getBuyButtonTitle());
         AppAction appAction = coupon.getAppAction();
         // The nested app action is stored as a single Gson JSON column; Gson turns a null action
         // into the text "null".
         String appActionJson = (new Gson()).toJson(appAction);
         values.put("appAction", appActionJson);
         database.insert("planDiscountPromotion", null, values);
         this.activity.databaseHelper.saveChecksum(promotionChecksum, "planDiscountPromotion");
      }

      // Plans banners are saved through AppUtils with only the checksum and the list; no database
      // helper is passed here.
      AppUtils.savePlansBanner(
         remoteConfig.getPlansBanner(),
         banners
      );
      String searchBannerChecksum = remoteConfig.getSearchBanner();
      this.activity.databaseHelper.getBanners("searchBanner");
      // Search banners are inserted one at a time through insertBanner into the "searchBanner"
      // table. An empty list clears the table and still saves the checksum.
      if (searchBanner != null) {
         this.activity.databaseHelper.clearTable("searchBanner");

         for (PromoBanner banner : searchBanner) {
            this.activity.databaseHelper.insertBanner(banner, "searchBanner");
         }

         this.activity.databaseHelper.saveChecksum(searchBannerChecksum, "searchBanner");
      }

      String limitationsChecksum = remoteConfig.getLimitations();
      this.activity.databaseHelper.getLimitations();
      // Each limitation becomes one row holding its key and its data object serialized to JSON
      // with Gson. A null list keeps the stored rows.
      if (limitations != null) {
         this.activity.databaseHelper.clearTable("limitation");

         for (Limitation limitation : limitations) {
            SQLiteDatabase database = this.activity.databaseHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("limitationKey", limitation.getLimitationKey());
            LimitationData limitationData = limitation.getLimitationData();
            String limitationJson = (new Gson()).toJson(limitationData);
            values.put("limitationData", limitationJson);
            database.insert("limitation", null, values);
         }

         this.activity.databaseHelper.saveChecksum(limitationsChecksum, "limitations");
      }

      // The demo track box is one row of title and subtitle, replaced only when the payload
      // includes it.
      String demoBoxChecksum = remoteConfig.getDemoTrackBox();
      Heading savedDemoBox = this.activity.databaseHelper.getDemoTrackBox();
      if (demoBox != null) {
         if (savedDemoBox != null) {
            this.activity.databaseHelper.clearTable("demoTrackBox");
         }

         SQLiteDatabase database = this.activity.databaseHelper.getWritableDatabase();
         ContentValues values = new ContentValues();
         values.put("title", demoBox.getTitle());
         values.put("subtitle", demoBox.getSubtitle());
         database.insert("demoTrackBox", null, values);
         this.activity.databaseHelper.saveChecksum(demoBoxChecksum, "demoTrackBox");
      }

      // The eight header fields map to the columns of one row. The recently-visited getters fill
      // the columns named recentlyArtistsTitle and recentlyArtistsImage.
      String artistsHeaderChecksum = remoteConfig.getArtistsHeader();
      ArtistSectionLabels savedArtistsHeader = this.activity.databaseHelper.getArtistsHeader();
      if (artistsHeader != null) {
         if (savedArtistsHeader != null) {
            this.activity.databaseHelper.clearTable("artistsHeader");
         }

         SQLiteDatabase database = this.activity.databaseHelper.getWritableDatabase();
         ContentValues values = new ContentValues();
         values.put("persianArtistsTitle", artistsHeader.getPersianArtistsTitle());
         values.put("foreignArtistsTitle", artistsHeader.getForeignArtistsTitle());
         values.put("followedArtistsTitle", artistsHeader.getFollowedArtistsTitle());
         values.put("recentlyArtistsTitle", artistsHeader.getRecentlyVisitedArtistsTitle());
         values.put("persianArtistsImage", artistsHeader.getPersianArtistsImage());
         values.put("foreignArtistsImage", artistsHeader.getForeignArtistsImage());
         values.put("followedArtistsImage", artistsHeader.getFollowedArtistsImage());
         values.put("recentlyArtistsImage", artistsHeader.getRecentlyVisitedArtistsImage());
         database.insert("artistsHeader", null, values);
         this.activity.databaseHelper.saveChecksum(artistsHeaderChecksum, "artistHeader");
      }

      // When the status carries update info, the progress indicator is hidden and the upgrade
      // dialog is shown with a SplashExitTask built from the same update. Processing continues
      // after this point, so the remaining tables are still written and the upkeep navigation
      // below can still run.
      if (systemStatus != null && systemStatus.getUpdate() != null) {
         this.activity.hideProgress();
         UpdateInfo update = systemStatus.getUpdate();
         (new AppUpgradeDialog(this.activity.context, update, new SplashExitTask(this.activity, update))).show();
      }

      // The ping flag goes to the same general preferences file as isForceInitial, not to
      // userPrefs.
      Context appContext = MyApplication.appContext;
      Editor pingEditor = appContext.getSharedPreferences("generalSharedPref", 0).edit();
      pingEditor.putBoolean("isEnablePingRequest", isEnablePingRequest);
      pingEditor.apply();
      String searchHistoryChecksum = remoteConfig.getSearchHistoryTitles();
      this.activity.databaseHelper.getSearchHistoryTitles();
      if (searchHistoryTitles != null) {
         this.activity.databaseHelper.clearTable("searchHistoryTitles");

         for (ModelTypeInfo modelTypeInfo : searchHistoryTitles) {
            SQLiteDatabase database = this.activity.databaseHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("modelType", modelTypeInfo.getModelType());
            values.put("modelTypeTitle", modelTypeInfo.getModelTypeTitle());
            database.insert("searchHistoryTitles", null, values);
         }

         this.activity.databaseHelper.saveChecksum(searchHistoryChecksum, "searchHistoryTitles");
      }

      String advertiseChecksum = remoteConfig.getAdvertiseData();
      if (advertiseData != null) {
         // The stored ads data is looked up only when new data has arrived, and the old row is
         // cleared only if one exists.
         AdsLimit savedAdvertiseData = this.activity.databaseHelper.getAdvertiseData();
         if (savedAdvertiseData != null) {
            this.activity.databaseHelper.clearTable("advertiseData");
         }

         SQLiteDatabase database = this.activity.databaseHelper.getWritableDatabase();
         ContentValues values = new ContentValues();
         values.put("advertiseType", advertiseData.getAdvertiseType());
         values.put("adsLimitCounts", advertiseData.getAdsLimitCounts());
         values.put("adsLimitCountsToCallRequest", advertiseData.getAdsLimitCountsToCallRequest());
         // The limitations column is set only when the nested limitations object is non-null.
         // Otherwise that column is left out of the insert and takes its schema default, which is
         // NULL unless the schema sets one.
         if (advertiseData.getLimitations() != null) {
            TrackAdsConfig adsLimitations = advertiseData.getLimitations();
            String adsLimitationsJson = (new Gson()).toJson(adsLimitations);
            if (adsLimitationsJson != null) {
               values.put("limitations", adsLimitationsJson);
            }
         }

         database.insert("advertiseData", null, values);
         this.activity.databaseHelper.saveChecksum(advertiseChecksum, "advertiseDataChecksum");
      }

      // The lyric limitation texts for full screen and the player are replaced as one row, only
      // when present.
      String lyricLimitationsChecksum = remoteConfig.getLyricLimitationsData();
      if (lyricLimitationsData != null) {
         PlayerTextConfig savedLyricLimitations = this.activity.databaseHelper.getLyricLimitationsData();
         if (savedLyricLimitations != null) {
            this.activity.databaseHelper.clearTable("lyricLimitationsData");
         }

         SQLiteDatabase database = this.activity.databaseHelper.getWritableDatabase();
         ContentValues values = new ContentValues();
         values.put("fullScreenText", lyricLimitationsData.getFullScreenText());
         values.put("playerText", lyricLimitationsData.getPlayerText());
         database.insert("lyricLimitationsData", null, values);
         this.activity.databaseHelper.saveChecksum(lyricLimitationsChecksum, "lyricLimitationData");
      }

      // Each report becomes one row with its id, category name and message. A null list keeps the
      // stored reports, and an empty list clears them.
      String reportsChecksum = remoteConfig.getReports();
      this.activity.databaseHelper.getReports(null);
      if (reports != null) {
         this.activity.databaseHelper.clearTable("reports");

         for (ReportItem report : reports) {
            SQLiteDatabase database = this.activity.databaseHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("reportId", report.getReportId());
            values.put("reportCategoryName", report.getReportCategoryName());
            values.put("message", report.getMessage());
            database.insert("reports", null, values);
         }

         this.activity.databaseHelper.saveChecksum(reportsChecksum, "reports");
      }

      // Upkeep drives navigation. If upkeep is active, the progress indicator is hidden and no
      // screen is opened here. Otherwise, and only while the activity is alive, the next screen is
      // chosen from the launch intent. A missing upkeep object skips both the navigation and the
      // stored URL.
      UpkeepStatus upkeepStatus = config.getUpkeep();
      if (upkeepStatus != null) {
         if (upkeepStatus.isUpkeep()) {
            this.activity.hideProgress();
         } else if (this.activity.isAlive()) {
            boolean isCmExist = false;
            // The notification flag is read only when the launch intent has extras. When it is
            // set, the bundle under "cloudMassagingData" is forwarded to openMainActivity and the
            // data link is ignored.
            if (this.activity.getIntent() != null && this.activity.getIntent().getExtras() != null) {
               isCmExist = this.activity.getIntent().getBooleanExtra("isCmExist", false);
            }

            if (isCmExist) {
               Bundle bundle = this.activity.getIntent().getExtras().getBundle("cloudMassagingData");
               this.activity.openMainActivity(bundle);
            } else {
               Intent intentStart = this.activity.getIntent();
               String data = null;
               if (intentStart != null && intentStart.getData() != null) {
                  data = intentStart.getData().toString();
               }

               if (data != null) {
                  // Result links delivered through the launch intent's data
                  int action;
                  // Only an exact match of the whole data string selects an action: gift success
                  // gives 0, gift failure 1, failure 2 and success 3. Anything else gives -1,
                  // including one of these links with text after the colon.
                  switch (data) {
                     case "welretro.app.gift-success:":
                        action = 0;
                        break;
                     case "welretro.app.gift-fail:":
                        action = 1;
                        break;
                     case "welretro.app.fail:":
                        action = 2;
                        break;
                     case "welretro.app.success:":
                        action = 3;
                        break;
                     default:
                        action = -1;
                        break;
                  }

                  // Outcomes by action. Action 0 calls finishAffinity if the splash context is not
                  // destroyed, which closes that activity and those below it in the task with the
                  // same affinity, then opens the main screen. Actions 1 and 2 only finish the
                  // splash context while it is alive. Action 3 does the same as 0 after clearing
                  // stored data. Action -1 just opens the main screen.
                  if (action != 0) {
                     if (action != 1) {
                        if (action != 2) {
                           if (action != 3) {
                              this.activity.openMainActivity(null);
                           } else {
                              // The downloaded-tracks table, the cache tables and the request
                              // cache are cleared before the task is closed and the main screen
                              // reopened, so the new screen starts without them.
                              AppUtils.getDatabase().clearTable("userTracksDownloaded");
                              CacheHelper.clearCache(this.activity.databaseHelper.getWritableDatabase());
                              FileCache.clearRequestCache();
                              if (!this.activity.context.isDestroyed()) {
                                 this.activity.context.finishAffinity();
                              }

                              this.activity.openMainActivity(null);
                           }
                        } else if (AppUtils.isActivityAlive(this.activity.context)) {
                           this.activity.context.finish();
                        }
                     } else if (AppUtils.isActivityAlive(this.activity.context)) {
                        this.activity.context.finish();
                     }
                  } else {
                     if (!this.activity.context.isDestroyed()) {
                        this.activity.context.finishAffinity();
                     }

                     this.activity.openMainActivity(null);
                  }
               } else {
                  // With no intent data, the main screen opens with no extra bundle.
                  this.activity.openMainActivity(null);
               }
            }
         }

         // The upkeep URL is stored whether or not upkeep is active. When getUpkeep finds a stored
         // row, the row with id 1 is updated in place; otherwise a new row is inserted. The update
         // therefore relies on the existing row having id 1.
         String upkeepUrl = upkeepStatus.getUpkeepUrl();
         if (upkeepUrl != null) {
            if (this.activity.databaseHelper.getUpkeep() != null) {
               SQLiteDatabase database = this.activity.databaseHelper.getWritableDatabase();
               ContentValues values = new ContentValues();
               values.put("upkeepUrl", upkeepUrl);
               database.update("upkeep", values, "id=1", null);
            } else {
               SQLiteDatabase database = this.activity.databaseHelper.getWritableDatabase();
               ContentValues values = new ContentValues();
               values.put("upkeepUrl", upkeepUrl);
               database.insert("upkeep", null, values);
            }
         }
      }

      // These rows are written after the navigation calls above have already been made. Each type
      // keeps its id, its onlyForSync flag as 1 or 0, and its title.
      String lyricReportTypesChecksum = remoteConfig.getLyricReportTypes();
      this.activity.databaseHelper.getLyricReportTypes(null);
      if (reportTypesLyric != null) {
         this.activity.databaseHelper.clearTable("lyricReportTypes");

         for (SyncableItem reportType : reportTypesLyric) {
            SQLiteDatabase database = this.activity.databaseHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("typeId", reportType.getSyncId());
            values.put("onlyForSync", reportType.isOnlyForSync());
            values.put("title", reportType.getSyncTitle());
            database.insert("lyricReportTypes", null, values);
         }

         this.activity.databaseHelper.saveChecksum(lyricReportTypesChecksum, "lyricReportTypes");
      }

      // The last step requests the Firebase messaging token asynchronously. When that task
      // completes, FirebaseTokenListener receives the activity and a SplashActivityHolder wrapping
      // it.
      SplashActivityHolder activityHolder = new SplashActivityHolder(this.activity);
      FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new FirebaseTokenListener(this.activity, activityHolder));
   }
}
