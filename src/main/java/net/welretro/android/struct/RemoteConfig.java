/*
 * Gson target for a remote configuration payload of twenty string values, each under its own
 * snake_case key. Every value stays a String: this class neither parses nor checks it, and each
 * getter returns the field untouched, null when the key is missing or JSON null. Setters let code
 * replace any value except splashBackgroundImage, which only Gson fills.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public final class RemoteConfig {
   /**
    * Since each field is a String, Gson turns a JSON number or boolean under one of these keys
    * into its text, but a nested object or array makes the read fail, so the payload has to carry
    * such values already encoded as strings.
    */
   @SerializedName("advertise_data")
   private String advertiseData;
   @SerializedName("artists_header")
   private String artistsHeader;
   @SerializedName("contact_us_category")
   private String contactUsCategory;
   @SerializedName("demo_track_box")
   private String demoTrackBox;
   @SerializedName("features")
   private String features;
   @SerializedName("limitations")
   private String limitations;
   @SerializedName("lyric_limitations_data")
   private String lyricLimitationsData;
   @SerializedName("lyric_report_types")
   private String lyricReportTypes;
   @SerializedName("plan_discount_promotion")
   private String planDiscountPromotion;
   @SerializedName("plan_settings")
   private String planSettings;
   @SerializedName("plans")
   private String plans;
   @SerializedName("plans_banner")
   private String plansBanner;
   @SerializedName("reports")
   private String reports;
   @SerializedName("search_banner")
   private String searchBanner;
   @SerializedName("search_history_titles")
   private String searchHistoryTitles;
   @SerializedName("search_settings")
   private String searchSettings;
   @SerializedName("settings")
   private String settings;
   /**
    * No setter exists for this field, so it keeps whatever Gson read.
    */
   @SerializedName("splash_background_image")
   private String splashBackgroundImage;
   @SerializedName("ticket_page")
   private String ticketPage;
   /**
    * The plural sits only on the files key, tickets_files, while the page key is ticket_page; the
    * Java names follow the same split.
    */
   @SerializedName("tickets_files")
   private String ticketsFiles;

   /**
    * Each setter overwrites one value with no validation; passing null puts that key back in the
    * same state as if the JSON had omitted it.
    */
   public void setLimitations(String limitations) {
      this.limitations = limitations;
   }

   public void setLyricLimitationsData(String lyricLimitationsData) {
      this.lyricLimitationsData = lyricLimitationsData;
   }

   public void setLyricReportTypes(String lyricReportTypes) {
      this.lyricReportTypes = lyricReportTypes;
   }

   public void setPlanDiscountPromotion(String planDiscountPromotion) {
      this.planDiscountPromotion = planDiscountPromotion;
   }

   public void setPlanSettings(String planSettings) {
      this.planSettings = planSettings;
   }

   public void setPlansBanner(String plansBanner) {
      this.plansBanner = plansBanner;
   }

   public void setPlans(String plans) {
      this.plans = plans;
   }

   public void setReports(String reports) {
      this.reports = reports;
   }

   public void setSearchBanner(String searchBanner) {
      this.searchBanner = searchBanner;
   }

   public void setSearchHistoryTitles(String searchHistoryTitles) {
      this.searchHistoryTitles = searchHistoryTitles;
   }

   public void setSearchSettings(String searchSettings) {
      this.searchSettings = searchSettings;
   }

   public void setTicketsFiles(String ticketsFiles) {
      this.ticketsFiles = ticketsFiles;
   }

   public void setTicketPage(String ticketPage) {
      this.ticketPage = ticketPage;
   }

   /**
    * Getters hand back the stored string as is, with no default substituted for null, so callers
    * must handle a missing key themselves.
    */
   public String getAdvertiseData() {
      return this.advertiseData;
   }

   public String getSettings() {
      return this.settings;
   }

   public String getArtistsHeader() {
      return this.artistsHeader;
   }

   public String getContactUsCategory() {
      return this.contactUsCategory;
   }

   public String getDemoTrackBox() {
      return this.demoTrackBox;
   }

   public String getFeatures() {
      return this.features;
   }

   public String getLimitations() {
      return this.limitations;
   }

   public String getLyricLimitationsData() {
      return this.lyricLimitationsData;
   }

   public String getLyricReportTypes() {
      return this.lyricReportTypes;
   }

   public String getPlanDiscountPromotion() {
      return this.planDiscountPromotion;
   }

   public String getPlanSettings() {
      return this.planSettings;
   }

   public String getPlansBanner() {
      return this.plansBanner;
   }

   public String getPlans() {
      return this.plans;
   }

   public String getReports() {
      return this.reports;
   }

   public String getSearchBanner() {
      return this.searchBanner;
   }

   public String getSearchHistoryTitles() {
      return this.searchHistoryTitles;
   }

   public String getSearchSettings() {
      return this.searchSettings;
   }

   /**
    * Unlike the banner image getters in this package, this image value is not passed through
    * AppUtils.ensureValidUrl.
    */
   public String getSplashBackgroundImage() {
      return this.splashBackgroundImage;
   }

   public String getTicketsFiles() {
      return this.ticketsFiles;
   }

   public String getTicketPage() {
      return this.ticketPage;
   }

   /**
    * These five setters complete the set; together with the ones above, every field except
    * splashBackgroundImage can be changed after parsing.
    */
   public void setAdvertiseData(String advertiseData) {
      this.advertiseData = advertiseData;
   }

   public void setSettings(String settings) {
      this.settings = settings;
   }

   public void setArtistsHeader(String artistsHeader) {
      this.artistsHeader = artistsHeader;
   }

   public void setContactUsCategory(String contactUsCategory) {
      this.contactUsCategory = contactUsCategory;
   }

   public void setDemoTrackBox(String demoTrackBox) {
      this.demoTrackBox = demoTrackBox;
   }

   public void setFeatures(String features) {
      this.features = features;
   }
}
