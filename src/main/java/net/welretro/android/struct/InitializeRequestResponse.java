/*
 * Holds a server reply that Gson builds by calling the no-arg constructor and then filling each
 * field from the JSON key named in its @SerializedName. Callers read the parts through getters;
 * only some fields also have setters, which let callers replace those parts after parsing. Most
 * fields are nested entity objects or lists of them; a few are flags, counts and strings. Keys
 * missing from the JSON leave object and list fields null, boolean fields false and int fields 0,
 * so callers must null-check object results before use.
 */
package net.welretro.android.struct;

import java.util.ArrayList;
import java.util.List;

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
import net.welretro.android.struct.entities.PremiumFeatureData;
import net.welretro.android.struct.entities.ReelSettings;
import net.welretro.android.struct.entities.Report;
import net.welretro.android.struct.entities.SearchHistoryTitle;
import net.welretro.android.struct.entities.Setting;
import net.welretro.android.struct.entities.SocialReport;
import net.welretro.android.struct.entities.TicketFiles;
import net.welretro.android.struct.entities.TicketPage;

import com.google.gson.annotations.SerializedName;

public class InitializeRequestResponse {


    /**
     * There is no setter for token, so after parsing it holds exactly what the JSON sent, or null
     * if the key was missing.
     */
    @SerializedName("token")
    private String token;
    @SerializedName("user")
    private User user;
    /**
     * The Java name differs from the JSON key device_token; only the annotation string decides the
     * mapping, so the field can be renamed freely but the annotation must keep matching the key.
     */
    @SerializedName("device_token")
    private String userDeviceToken;
    @SerializedName("setting")
    private Setting setting;
    /**
     * List-typed field with no setter; it is read only through getSocialReportCategories.
     */
    @SerializedName("social_report_categories")
    private List<SocialReport> socialReportCategories;

    /**
     * ArrayList-typed, so getReports and setReports pass the list as ArrayList, unlike List-typed
     * fields such as navbarItems.
     */
    @SerializedName("reports")
    private ArrayList<Report> reports;
    @SerializedName("search_history_titles")
    private ArrayList<SearchHistoryTitle> searchHistoryTitles;
    @SerializedName("navbar_items")
    private List<Navbar> navbarItems;
    /**
     * Can be replaced through setChecksum after parsing; getChecksum returns null if the key was
     * absent.
     */
    @SerializedName("checksum")
    private Checksum checksum;
    @SerializedName("plans")
    private List<Plan> plans;
    @SerializedName("brilavio_tabs")
    private List<BrilavioTab> brilavioTabs;
    /**
     * Primitive boolean: an absent key reads as false, never null; the other primitive flags below
     * behave the same way.
     */
    @SerializedName("enable_device_ping")
    private boolean enableDevicePing;
    @SerializedName("plan_settings")
    private PlanSettings planSettings;
    @SerializedName("artists_header")
    private ArtistHeader artistHeader;

    @SerializedName("premium_feature_data")
    private PremiumFeatureData premiumFeatureData;

    @SerializedName("plans_banner")
    private ArrayList<Banner> plansBanner;

    @SerializedName("limitations")
    private ArrayList<Limitation> limitations;

    @SerializedName("contact_us_category")
    private ArrayList<ContactUsCategory> contactUsCategories;

    @SerializedName("should_check_survey_info")
    private boolean shouldCheckSurveyInfo;

    @SerializedName("show_exit_survey")
    private boolean showExitSurvey;

    @SerializedName("should_clear_cache")
    private boolean shouldClearCache;

    /**
     * Boxed Integer, unlike expiredDialogThreshold: a missing key leaves null, so unboxing the
     * getter's result into an int throws NullPointerException.
     */
    @SerializedName("unread_ticket_count")
    private Integer unreadTicketCount;
    /**
     * The JSON key upkeep fills a MaintainUpkeep, which carries an upkeep flag and an upkeep URL;
     * getUpKeep is its only accessor.
     */
    @SerializedName("upkeep")
    private MaintainUpkeep upKeep;
    @SerializedName("plan_discount_promotion")
    private PlanDiscountPromotion planDiscountPromotion;
    @SerializedName("splash_background_image")
    private String splashBackgroundImage;
    @SerializedName("brilavio_settings")
    private BrilavioSettings brilavioSettings;
    @SerializedName("sync_download_settings")
    private SyncDownloadSettings syncDownloadSettings;
    @SerializedName("demo_track_box")
    private DemoTrackBox demoTrackBox;
    @SerializedName("demo_player_settings")
    private DemoPlayerSettings demoPlayerSettings;
    /**
     * The field name system differs from its key system_status; getSystem is its only accessor.
     */
    @SerializedName("system_status")
    private SystemStatus system;
    @SerializedName("ticket_files")
    private TicketFiles ticketFiles;
    @SerializedName("ticket_page")
    private TicketPage ticketPage;
    @SerializedName("lyric_limitations_data")
    private LyricLimitationData lyricLimitationData;
    /**
     * Primitive int, so a missing key gives 0; setExpiredDialogThreshold can overwrite the parsed
     * value.
     */
    @SerializedName("expired_dialog_threshold")
    private int expiredDialogThreshold;

    @SerializedName("reel_settings")
    private ReelSettings reelSettings;
    /**
     * Null when default_avatars is missing, but an empty JSON array gives an empty list, so
     * callers must handle both cases.
     */
    @SerializedName("default_avatars")
    private List<Avatar> defaultAvatars;

    @SerializedName("advertise_data")
    private AdvertiseData advertiseData;

    /**
     * Gson calls this constructor and then sets the fields by reflection, so nothing needs to be
     * assigned here.
     */
    public InitializeRequestResponse() {
    }

    public boolean isEnableDevicePing() {
        return enableDevicePing;
    }

    public Integer getUnreadTicketCount() {
        return unreadTicketCount;
    }

    public String getSplashBackgroundImage() {
        return splashBackgroundImage;
    }

    public void setSplashBackgroundImage(String splashBackgroundImage) {
        this.splashBackgroundImage = splashBackgroundImage;
    }

    public Checksum getChecksum() {
        return checksum;
    }

    public void setChecksum(Checksum checksum) {
        this.checksum = checksum;
    }

    /**
     * Only accessor for planSettings; no setter exists for it.
     */
    public PlanSettings getPlanSetting() {
        return planSettings;
    }

    public ArtistHeader getArtistHeaderResponse() {
        return artistHeader;
    }

    public void setArtistHeaderResponse(ArtistHeader artistHeader) {
        this.artistHeader = artistHeader;
    }

    public List<Navbar> getNavbarItems() {
        return navbarItems;
    }

    public void setSetting(Setting setting) {
        this.setting = setting;
    }

    public PlanDiscountPromotion getPlanDiscountPromotion() {
        return planDiscountPromotion;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by every later
     * reader of this response.
     */
    public ArrayList<SearchHistoryTitle> getSearchHistoryTitles() {
        return searchHistoryTitles;
    }

    public List<BrilavioTab> getBrilavioTabs() {
        return brilavioTabs;
    }

    public SystemStatus getSystem() {
        return system;
    }

    public TicketFiles getTicketFiles() {
        return ticketFiles;
    }

    public TicketPage getTicketPage() {
        return ticketPage;
    }

    public LyricLimitationData getLyricLimitationData() {
        return lyricLimitationData;
    }

    public void setLyricLimitationData(LyricLimitationData lyricLimitationData) {
        this.lyricLimitationData = lyricLimitationData;
    }

    public boolean isShowExitSurvey() {
        return showExitSurvey;
    }

    public void setShowExitSurvey(boolean showExitSurvey) {
        this.showExitSurvey = showExitSurvey;
    }

    public ArrayList<Report> getReports() {
        return reports;
    }

    public void setReports(ArrayList<Report> reports) {
        this.reports = reports;
    }

    /**
     * Reads lyricReportTypes, which is declared further down with key lyric_report_types; where a
     * field sits in the class does not affect the Gson mapping.
     */
    public ArrayList<LyricReportType> getLyricReportTypes() {
        return lyricReportTypes;
    }

    public void setLyricReportTypes(ArrayList<LyricReportType> lyricReportTypes) {
        this.lyricReportTypes = lyricReportTypes;
    }

    public ArrayList<Limitation> getLimitations() {
        return limitations;
    }

    public ReelSettings getReelSettings() {
        return reelSettings;
    }

    public void setReelSettings(ReelSettings reelSettings) {
        this.reelSettings = reelSettings;
    }

    /**
     * Sits among the methods but is mapped by Gson like every other annotated field.
     */
    @SerializedName("lyric_report_types")
    private ArrayList<LyricReportType> lyricReportTypes;

    public List<SocialReport> getSocialReportCategories() {
        return socialReportCategories;
    }

    public String getToken() {
        return token;
    }

    public User getUser() {
        return user;
    }

    public Setting getSetting() {
        return setting;
    }

    /**
     * Replaces the parsed user; getUser then returns whatever was set last, including null.
     */
    public void setUser(User user) {
        this.user = user;
    }

    public MaintainUpkeep getUpKeep() {
        return upKeep;
    }

    /**
     * Overwrites the parsed should_clear_cache flag; shouldClearCache returns the new value from
     * then on.
     */
    public void setShouldClearCache(boolean shouldClearCache) {
        this.shouldClearCache = shouldClearCache;
    }

    public boolean shouldClearCache() {
        return shouldClearCache;
    }

    public boolean isShouldCheckSurveyInfo() {
        return shouldCheckSurveyInfo;
    }

    public String getUserDeviceToken() {
        return userDeviceToken;
    }

    public void setUserDeviceToken(String userDeviceToken) {
        this.userDeviceToken = userDeviceToken;
    }

    public DemoPlayerSettings getDemoPlayerSettings() {
        return demoPlayerSettings;
    }

    public void setDemoPlayerSettings(DemoPlayerSettings demoPlayerSettings) {
        this.demoPlayerSettings = demoPlayerSettings;
    }

    public DemoTrackBox getDemoTrackBox() {
        return demoTrackBox;
    }

    public int getExpiredDialogThreshold() {
        return expiredDialogThreshold;
    }

    public void setExpiredDialogThreshold(int expiredDialogThreshold) {
        this.expiredDialogThreshold = expiredDialogThreshold;
    }

    public ArrayList<ContactUsCategory> getContactUsCategories() {
        return contactUsCategories;
    }

    public void setContactUsCategories(ArrayList<ContactUsCategory> contactUsCategories) {
        this.contactUsCategories = contactUsCategories;
    }

    /**
     * The field is List-typed, but setPlans below only stores an ArrayList.
     */
    public List<Plan> getPlans() {
        return plans;
    }

    /**
     * Accepts only ArrayList while the field and getPlans use List, so a caller holding another
     * List type must wrap it first, for example new ArrayList<>(list).
     */
    public void setPlans(ArrayList<Plan> plans) {
        this.plans = plans;
    }

    public ArrayList<Banner> getPlansBanner() {
        return plansBanner;
    }

    public BrilavioSettings getBrilavioSettings() {
        return brilavioSettings;
    }

    public SyncDownloadSettings getSyncDownloadSettings() {
        return syncDownloadSettings;
    }

    public void setSyncDownloadSettings(SyncDownloadSettings syncDownloadSettings) {
        this.syncDownloadSettings = syncDownloadSettings;
    }

    public PremiumFeatureData getPremiumFeatureData() {
        return premiumFeatureData;
    }

    public List<Avatar> getDefaultAvatars() {
        return defaultAvatars;
    }

    public AdvertiseData getAdvertiseData() {
        return advertiseData;
    }

    public void setPremiumFeatureData(PremiumFeatureData premiumFeatureData) {
        this.premiumFeatureData = premiumFeatureData;
    }
}
