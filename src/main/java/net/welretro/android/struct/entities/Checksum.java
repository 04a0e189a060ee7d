/*
 * Holds one string for each named piece of server data, filled by Gson from the annotated JSON
 * keys, plus a row id and a tabs string that have no key. It is a plain holder with no parceling
 * and no validation. Each getter and setter touches exactly one field, so values can be read,
 * compared or overwritten one at a time. A JSON key absent from the input leaves its field null.
 * The field names, not the keys, decide the accessor names, and renaming a field leaves the key
 * Gson reads unchanged.
 */
package net.welretro.android.struct.entities;

import com.google.gson.annotations.SerializedName;

public class Checksum {
    /**
     * rowId and brilavioTabs are the only fields without a b_2 annotation.
     */
    private int rowId;

    /**
     * The JSON key says tickets, plural, while the field and its accessors say ticket.
     */
    @SerializedName("tickets_files")
    private String ticketFilesChecksum;

    @SerializedName("reports")
    private String reportsChecksum;

    /**
     * defaultAvatars, socialReportCategories, brilavioSettings and reelSettings lack the Checksum
     * suffix but are String fields like the rest.
     */
    @SerializedName("default_avatars")
    private String defaultAvatars;

    /**
     * The bare key settings maps here; brilavio_settings, plan_settings, reel_settings and
     * demo_player_settings are separate keys, each with its own field.
     */
    @SerializedName("settings")
    private String settingsChecksum;

    /**
     * ticket_page and tickets_files are different keys that feed different fields.
     */
    @SerializedName("ticket_page")
    private String ticketPageChecksum;

    @SerializedName("contact_us_category")
    private String contactUsCategoryChecksum;

    @SerializedName("lyric_report_types")
    private String lyricReportTypesChecksum;

    /**
     * The Checksum-suffixed fields drop the suffix in their JSON keys; for example, advertise_data
     * fills advertiseDataChecksum.
     */
    @SerializedName("advertise_data")
    private String advertiseDataChecksum;

    @SerializedName("lyric_limitations_data")
    private String lyricLimitationsDataChecksum;

    @SerializedName("artists_header")
    private String artistsHeaderChecksum;

    @SerializedName("search_history_titles")
    private String searchHistoryTitlesChecksum;

    @SerializedName("social_report_categories")
    private String socialReportCategories;

    @SerializedName("demo_track_box")
    private String demoTrackBoxChecksum;

    @SerializedName("navbar_items")
    private String navbarItemsChecksum;

    /**
     * Like the other fields, this keeps only the text that the JSON gives for
     * splash_background_image.
     */
    @SerializedName("splash_background_image")
    private String splashBackgroundImageChecksum;

    @SerializedName("demo_player_settings")
    private String demoPlayerSettingsChecksum;

    @SerializedName(value = "brilavio_settings")
    private String brilavioSettings;

    /**
     * Has no b_2 string. Within this class it is reachable only through getBrilavioTabs and
     * setBrilavioTabs.
     */
    private String brilavioTabs;

    /**
     * The plan-related keys plans, features, plan_settings, plan_discount_promotion and
     * plans_banner each fill their own String field, and each is set independently of the others.
     */
    @SerializedName(value = "plans")
    private String plansChecksum;

    @SerializedName(value = "features")
    private String featuresChecksum;

    @SerializedName(value = "plan_settings")
    private String planSettingsChecksum;

    @SerializedName(value = "plan_discount_promotion")
    private String planDiscountPromotionChecksum;

    @SerializedName(value = "plans_banner")
    private String plansBannerChecksum;

    /**
     * Declared as String like every keyed field here, so this class keeps only a text value for
     * limitations and builds no nested object.
     */
    @SerializedName(value = "limitations")
    private String limitationsChecksum;

    /**
     * Gson matches these keys by name, so the order of keys in the JSON does not matter.
     */
    @SerializedName(value = "reel_settings")
    private String reelSettings;

    /**
     * Getters return the stored reference with no fallback, so callers must handle null for any
     * key the JSON lacked.
     */
    public String getAdvertiseDataChecksum() {
        return advertiseDataChecksum;
    }

    public String getArtistsHeaderChecksum() {
        return artistsHeaderChecksum;
    }

    public String getContactUsCategoryChecksum() {
        return contactUsCategoryChecksum;
    }

    /**
     * Accessor names follow field names, so getDefaultAvatars, getBrilavioSettings,
     * getReelSettings and getSocialReportCategories also lack the Checksum suffix.
     */
    public String getDefaultAvatars() {
        return defaultAvatars;
    }

    public String getDemoPlayerSettingsChecksum() {
        return demoPlayerSettingsChecksum;
    }

    public String getDemoTrackBoxChecksum() {
        return demoTrackBoxChecksum;
    }

    public String getFeaturesChecksum() {
        return featuresChecksum;
    }

    public String getLimitationsChecksum() {
        return limitationsChecksum;
    }

    public String getLyricLimitationsDataChecksum() {
        return lyricLimitationsDataChecksum;
    }

    public String getLyricReportTypesChecksum() {
        return lyricReportTypesChecksum;
    }

    public String getBrilavioSettings() {
        return brilavioSettings;
    }

    public String getBrilavioTabs() {
        return brilavioTabs;
    }

    public String getNavbarItemsChecksum() {
        return navbarItemsChecksum;
    }

    public String getPlanDiscountPromotionChecksum() {
        return planDiscountPromotionChecksum;
    }

    public String getPlanSettingsChecksum() {
        return planSettingsChecksum;
    }

    public String getPlansBannerChecksum() {
        return plansBannerChecksum;
    }

    public String getPlansChecksum() {
        return plansChecksum;
    }

    public String getReelSettings() {
        return reelSettings;
    }

    public String getReportsChecksum() {
        return reportsChecksum;
    }

    /**
     * rowId defaults to 0; in this class only setRowId changes it.
     */
    public int getRowId() {
        return rowId;
    }

    public String getSearchHistoryTitlesChecksum() {
        return searchHistoryTitlesChecksum;
    }

    public String getSettingsChecksum() {
        return settingsChecksum;
    }

    public String getSocialReportCategories() {
        return socialReportCategories;
    }

    public String getSplashBackgroundImageChecksum() {
        return splashBackgroundImageChecksum;
    }

    public String getTicketFilesChecksum() {
        return ticketFilesChecksum;
    }

    public String getTicketPageChecksum() {
        return ticketPageChecksum;
    }

    /**
     * Each setter overwrites one field and accepts null or empty strings without checks.
     */
    public void setAdvertiseDataChecksum(String advertiseDataChecksum) {
        this.advertiseDataChecksum = advertiseDataChecksum;
    }

    public void setArtistsHeaderChecksum(String artistsHeaderChecksum) {
        this.artistsHeaderChecksum = artistsHeaderChecksum;
    }

    public void setContactUsCategoryChecksum(String contactUsCategoryChecksum) {
        this.contactUsCategoryChecksum = contactUsCategoryChecksum;
    }

    /**
     * Like the other suffix-less setters, this is a plain overwrite.
     */
    public void setDefaultAvatars(String defaultAvatars) {
        this.defaultAvatars = defaultAvatars;
    }

    public void setDemoPlayerSettingsChecksum(String demoPlayerSettingsChecksum) {
        this.demoPlayerSettingsChecksum = demoPlayerSettingsChecksum;
    }

    public void setDemoTrackBoxChecksum(String demoTrackBoxChecksum) {
        this.demoTrackBoxChecksum = demoTrackBoxChecksum;
    }

    public void setFeaturesChecksum(String featuresChecksum) {
        this.featuresChecksum = featuresChecksum;
    }

    public void setLimitationsChecksum(String limitationsChecksum) {
        this.limitationsChecksum = limitationsChecksum;
    }

    public void setLyricLimitationsDataChecksum(String lyricLimitationsDataChecksum) {
        this.lyricLimitationsDataChecksum = lyricLimitationsDataChecksum;
    }

    public void setLyricReportTypesChecksum(String lyricReportTypesChecksum) {
        this.lyricReportTypesChecksum = lyricReportTypesChecksum;
    }

    public void setBrilavioSettings(String brilavioSettings) {
        this.brilavioSettings = brilavioSettings;
    }

    public void setBrilavioTabs(String brilavioTabs) {
        this.brilavioTabs = brilavioTabs;
    }

    public void setNavbarItemsChecksum(String navbarItemsChecksum) {
        this.navbarItemsChecksum = navbarItemsChecksum;
    }

    public void setPlanDiscountPromotionChecksum(String planDiscountPromotionChecksum) {
        this.planDiscountPromotionChecksum = planDiscountPromotionChecksum;
    }

    public void setPlanSettingsChecksum(String planSettingsChecksum) {
        this.planSettingsChecksum = planSettingsChecksum;
    }

    public void setPlansBannerChecksum(String plansBannerChecksum) {
        this.plansBannerChecksum = plansBannerChecksum;
    }

    public void setPlansChecksum(String plansChecksum) {
        this.plansChecksum = plansChecksum;
    }

    public void setReelSettings(String reelSettings) {
        this.reelSettings = reelSettings;
    }

    public void setReportsChecksum(String reportsChecksum) {
        this.reportsChecksum = reportsChecksum;
    }

    /**
     * Any int, including 0 or a negative value, is stored as given.
     */
    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public void setSearchHistoryTitlesChecksum(String searchHistoryTitlesChecksum) {
        this.searchHistoryTitlesChecksum = searchHistoryTitlesChecksum;
    }

    public void setSettingsChecksum(String settingsChecksum) {
        this.settingsChecksum = settingsChecksum;
    }

    public void setSocialReportCategories(String socialReportCategories) {
        this.socialReportCategories = socialReportCategories;
    }

    public void setSplashBackgroundImageChecksum(String splashBackgroundImageChecksum) {
        this.splashBackgroundImageChecksum = splashBackgroundImageChecksum;
    }

    public void setTicketFilesChecksum(String ticketFilesChecksum) {
        this.ticketFilesChecksum = ticketFilesChecksum;
    }

    /**
     * Changes only ticketPageChecksum; ticketFilesChecksum is left untouched.
     */
    public void setTicketPageChecksum(String ticketPageChecksum) {
        this.ticketPageChecksum = ticketPageChecksum;
    }
}
