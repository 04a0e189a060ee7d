package net.welretro.android.struct.entities;

import o4.b_2;

/**
 * Holds one String per b_2 string. Unlike the neighbouring entity classes, it is neither
 * Parcelable nor Serializable, so it cannot be written to a Parcel or Java-serialized as it
 * stands.
 */
public class Checksum {
    /**
     * rowId and brilavioTabs are the only fields without a b_2 annotation.
     */
    private int rowId;

    /**
     * Field names do not always echo the b_2 string. Here tickets_files sits on
     * ticketFilesChecksum; artists_header sits on artistsHeaderChecksum.
     */
    @b_2("tickets_files")
    private String ticketFilesChecksum;

    @b_2("reports")
    private String reportsChecksum;

    /**
     * defaultAvatars, socialReportCategories, brilavioSettings and reelSettings lack the Checksum
     * suffix but are String fields like the rest.
     */
    @b_2("default_avatars")
    private String defaultAvatars;

    @b_2("settings")
    private String settingsChecksum;

    @b_2("ticket_page")
    private String ticketPageChecksum;

    @b_2("contact_us_category")
    private String contactUsCategoryChecksum;

    @b_2("lyric_report_types")
    private String lyricReportTypesChecksum;

    @b_2("advertise_data")
    private String advertiseDataChecksum;

    @b_2("lyric_limitations_data")
    private String lyricLimitationsDataChecksum;

    @b_2("artists_header")
    private String artistsHeaderChecksum;

    @b_2("search_history_titles")
    private String searchHistoryTitlesChecksum;

    @b_2("social_report_categories")
    private String socialReportCategories;

    @b_2("demo_track_box")
    private String demoTrackBoxChecksum;

    @b_2("navbar_items")
    private String navbarItemsChecksum;

    @b_2("splash_background_image")
    private String splashBackgroundImageChecksum;

    @b_2("demo_player_settings")
    private String demoPlayerSettingsChecksum;

    @b_2(value = "brilavio_settings")
    private String brilavioSettings;

    /**
     * Has no b_2 string. Within this class it is reachable only through getBrilavioTabs and
     * setBrilavioTabs.
     */
    private String brilavioTabs;

    @b_2(value = "plans")
    private String plansChecksum;

    @b_2(value = "features")
    private String featuresChecksum;

    @b_2(value = "plan_settings")
    private String planSettingsChecksum;

    @b_2(value = "plan_discount_promotion")
    private String planDiscountPromotionChecksum;

    @b_2(value = "plans_banner")
    private String plansBannerChecksum;

    @b_2(value = "limitations")
    private String limitationsChecksum;

    @b_2(value = "reel_settings")
    private String reelSettings;

    /**
     * Getters return the stored strings unchanged. Any of them is null until assigned.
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

    public void setAdvertiseDataChecksum(String advertiseDataChecksum) {
        this.advertiseDataChecksum = advertiseDataChecksum;
    }

    public void setArtistsHeaderChecksum(String artistsHeaderChecksum) {
        this.artistsHeaderChecksum = artistsHeaderChecksum;
    }

    public void setContactUsCategoryChecksum(String contactUsCategoryChecksum) {
        this.contactUsCategoryChecksum = contactUsCategoryChecksum;
    }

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

    public void setTicketPageChecksum(String ticketPageChecksum) {
        this.ticketPageChecksum = ticketPageChecksum;
    }
}
