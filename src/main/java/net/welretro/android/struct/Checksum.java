/*
 * Holds one string per data set, which Gson deserializes from a JSON object whose keys are listed
 * in the annotations. It covers settings, headers, banners, plans, limitations, tickets, lyrics,
 * reports and search data. The class offers only getters and setters, and nothing in it computes
 * or compares these strings.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class Checksum {

    /**
     * The key "settings" feeds appSetting, whose getter is getAppSetting. That getter returns this
     * string, not an AppSetting object.
     */
    @SerializedName("settings")
    private String appSetting;

    /**
     * Like every field here, this stays null when its key is absent from the JSON, and calling
     * equals on it then throws NullPointerException.
     */
    @SerializedName("artists_header")
    private String artistsHeader;

    @SerializedName("demo_track_box")
    private String demoTrackBox;

    @SerializedName("search_history_titles")
    private String searchHistoryTitles;

    @SerializedName("splash_background_image")
    private String splashBackgroundImage;

    /**
     * The key "tickets_files" is plural while the field is ticketFilesChecksum. The annotation,
     * not the field name, decides which JSON value lands here.
     */
    @SerializedName("tickets_files")
    private String ticketFilesChecksum;

    @SerializedName("ticket_page")
    private String ticketPageChecksum;

    @SerializedName("plans_banner")
    private String plansBannerChecksum;

    /**
     * This field lacks the Checksum suffix that some fields carry, yet it is read and returned
     * exactly the same way as they are.
     */
    @SerializedName("lyric_limitations_data")
    private String lyricLimitationsData;

    @SerializedName("contact_us_category")
    private String contactUsCategoryChecksum;

    @SerializedName("advertise_data")
    private String advertiseDataChecksum;

    @SerializedName("features")
    private String featuresChecksum;

    /**
     * The key "limitations" here holds a string. In AdvertiseData the same key holds a Limitations
     * object, so the two classes parse different JSON objects.
     */
    @SerializedName("limitations")
    private String limitations;

    @SerializedName("plans")
    private String plansChecksum;

    @SerializedName("reports")
    private String reports;

    @SerializedName("search_banner")
    private String searchBannerChecksum;

    @SerializedName("search_settings")
    private String searchSettings;

    /**
     * The key "plan_discount_promotion" fills planDiscountPromotion; it is independent of the
     * plan_discount_text string held by AppSetting.
     */
    @SerializedName("plan_discount_promotion")
    private String planDiscountPromotion;

    /**
     * "plan_settings", "plans" and "plans_banner" are three distinct keys; each fills its own
     * field and none is derived from another.
     */
    @SerializedName("plan_settings")
    private String planSettings;

    /**
     * The last key in the class: "lyric_report_types" fills lyricReportTypes, which
     * getLyricReportTypes reads back.
     */
    @SerializedName("lyric_report_types")
    private String lyricReportTypes;

    /**
     * Getters return the stored string reference directly and perform no comparison, so deciding
     * whether a value changed is left to the caller.
     */
    public String getAdvertiseDataChecksum() {
        return advertiseDataChecksum;
    }

    public String getAppSetting() {
        return appSetting;
    }

    public String getArtistsHeader() {
        return artistsHeader;
    }

    public String getContactUsCategoryChecksum() {
        return contactUsCategoryChecksum;
    }

    public String getDemoTrackBox() {
        return demoTrackBox;
    }

    public String getFeaturesChecksum() {
        return featuresChecksum;
    }

    public String getLimitations() {
        return limitations;
    }

    public String getLyricLimitationsData() {
        return lyricLimitationsData;
    }

    public String getLyricReportTypes() {
        return lyricReportTypes;
    }

    public String getPlanDiscountPromotion() {
        return planDiscountPromotion;
    }

    public String getPlanSettings() {
        return planSettings;
    }

    public String getPlansBannerChecksum() {
        return plansBannerChecksum;
    }

    public String getPlansChecksum() {
        return plansChecksum;
    }

    public String getReports() {
        return reports;
    }

    public String getSearchBannerChecksum() {
        return searchBannerChecksum;
    }

    public String getSearchHistoryTitles() {
        return searchHistoryTitles;
    }

    public String getSearchSettings() {
        return searchSettings;
    }

    public String getSplashBackgroundImage() {
        return splashBackgroundImage;
    }

    public String getTicketFilesChecksum() {
        return ticketFilesChecksum;
    }

    public String getTicketPageChecksum() {
        return ticketPageChecksum;
    }

    /**
     * Setters accept any string, including null, and overwrite the previous value without keeping
     * it.
     */
    public void setAdvertiseDataChecksum(String advertiseDataChecksum) {
        this.advertiseDataChecksum = advertiseDataChecksum;
    }

    public void setAppSetting(String appSetting) {
        this.appSetting = appSetting;
    }

    public void setArtistsHeader(String artistsHeader) {
        this.artistsHeader = artistsHeader;
    }

    public void setContactUsCategoryChecksum(String contactUsCategoryChecksum) {
        this.contactUsCategoryChecksum = contactUsCategoryChecksum;
    }

    public void setDemoTrackBox(String demoTrackBox) {
        this.demoTrackBox = demoTrackBox;
    }

    public void setFeaturesChecksum(String featuresChecksum) {
        this.featuresChecksum = featuresChecksum;
    }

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

    public void setPlansBannerChecksum(String plansBannerChecksum) {
        this.plansBannerChecksum = plansBannerChecksum;
    }

    public void setPlansChecksum(String plansChecksum) {
        this.plansChecksum = plansChecksum;
    }

    public void setReports(String reports) {
        this.reports = reports;
    }

    public void setSearchBannerChecksum(String searchBannerChecksum) {
        this.searchBannerChecksum = searchBannerChecksum;
    }

    public void setSearchHistoryTitles(String searchHistoryTitles) {
        this.searchHistoryTitles = searchHistoryTitles;
    }

    public void setSearchSettings(String searchSettings) {
        this.searchSettings = searchSettings;
    }

    public void setSplashBackgroundImage(String splashBackgroundImage) {
        this.splashBackgroundImage = splashBackgroundImage;
    }

    public void setTicketFilesChecksum(String ticketFilesChecksum) {
        this.ticketFilesChecksum = ticketFilesChecksum;
    }

    public void setTicketPageChecksum(String ticketPageChecksum) {
        this.ticketPageChecksum = ticketPageChecksum;
    }
}
