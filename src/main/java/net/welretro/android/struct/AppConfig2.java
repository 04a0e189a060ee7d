/*
 * Holds the app configuration parsed from one JSON object. Gson's @SerializedName maps each JSON
 * key to a private field. The class has no setters, so the fields change only when an instance is
 * deserialized. The getters hand back the stored values and references as they are. A second set
 * of getters at the end gives several flags and banner lists extra names; each one delegates to
 * the primary getter.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;
import net.welretro.android.struct.entities.TicketPage;

import java.util.ArrayList;

public final class AppConfig2
{
	/**
	 * A nested object stays null when its key is missing from the JSON, so a caller must check for
	 * null before using it.
	 */
	@SerializedName("user")
	private UserProfile user;
	@SerializedName("setting")
	private AppSettings setting;
	@SerializedName("plans")
	private ArrayList<SubscriptionPlan> plans;

	@SerializedName("premium_feature_data")
	private PremiumFeatureData premiumFeatureData;

	@SerializedName("contact_us_category")
	private ArrayList<IdTitle> contactUsCategories;
	@SerializedName("search_banner")
	private ArrayList<PromoBanner> searchBanners;
	@SerializedName("plans_banner")
	private ArrayList<PromoBanner> plansBanners;
	@SerializedName("checksum")
	private RemoteConfig checksum;
	/**
	 * A primitive boolean cannot hold null, so a missing key reads as false.
	 */
	@SerializedName("show_exit_survey")
	private boolean showExitSurvey;
	@SerializedName("token")
	private String token;
	@SerializedName("should_check_survey_info")
	private boolean checkSurveyInfo;
	/**
	 * If the key is missing, the threshold is 0.
	 */
	@SerializedName("expired_dialog_threshold")
	private int expiredDialogThreshold;
	@SerializedName("ticket_files")
	private UploadLimits ticketFiles;
	@SerializedName("upkeep")
	private UpkeepStatus upkeep;
	@SerializedName("ticket_page")
	private TicketPage ticketPage;
	@SerializedName("plan_settings")
	private BannerStyle2 planSettings;
	@SerializedName("plan_discount_promotion")
	private CouponBanner planDiscountPromotion;
	/**
	 * The boxed Integer keeps "missing" (null) apart from a real zero. Unboxing it into an int
	 * while it is null throws a NullPointerException.
	 */
	@SerializedName("unread_ticket_count")
	private Integer unreadTicketCount;
	@SerializedName("limitations")
	private ArrayList<Limitation> limitations;
	@SerializedName("demo_track_box")
	private Heading demoTrackBox;
	@SerializedName("splash_background_image")
	private String splashBackgroundImage;
	@SerializedName("artists_header")
	private ArtistSectionLabels artistsHeader;
	@SerializedName("search_settings")
	private BannerConfig searchSettings;
	@SerializedName("system_status")
	private AppStatus systemStatus;
	@SerializedName("advertise_data")
	private AdsLimit advertiseData;
	@SerializedName("device_token")
	private String deviceToken;
	@SerializedName("has_published_tracks")
	private boolean publishedTracks;
	@SerializedName("enable_device_ping")
	private boolean devicePingEnabled;
	@SerializedName("lyric_limitations_data")
	private PlayerTextConfig lyricLimitationsData;
	@SerializedName("lyric_report_types")
	private ArrayList<SyncableItem> lyricReportTypes;
	@SerializedName("reports")
	private ArrayList<ReportItem> reports;
	@SerializedName("search_history_titles")
	private ArrayList<ModelTypeInfo> searchHistoryTitles;

	public AdsLimit getAdvertiseData()
	{
		return advertiseData;
	}

	public ArtistSectionLabels getArtistsHeader()
	{
		return artistsHeader;
	}

	public RemoteConfig getChecksum()
	{
		return checksum;
	}

	/**
	 * The getter returns the parsed list itself, not a copy, so any change to it is seen by every
	 * holder of this config.
	 */
	public ArrayList<IdTitle> getContactUsCategories()
	{
		return contactUsCategories;
	}

	public Heading getDemoTrackBox()
	{
		return demoTrackBox;
	}

	public int getExpiredDialogThreshold()
	{
		return expiredDialogThreshold;
	}

	public ArrayList<Limitation> getLimitations()
	{
		return limitations;
	}

	public PlayerTextConfig getLyricLimitationsData()
	{
		return lyricLimitationsData;
	}

	public ArrayList<SyncableItem> getLyricReportTypes()
	{
		return lyricReportTypes;
	}

	public CouponBanner getPlanDiscountPromotion()
	{
		return planDiscountPromotion;
	}

	public BannerStyle2 getPlanSettings()
	{
		return planSettings;
	}

	public ArrayList<SubscriptionPlan> getPlans()
	{
		return plans;
	}

	public ArrayList<PromoBanner> getPlansBanners()
	{
		return plansBanners;
	}

	public PremiumFeatureData getPremiumFeatureData()
	{
		return premiumFeatureData;
	}

	public ArrayList<ReportItem> getReports()
	{
		return reports;
	}

	public ArrayList<PromoBanner> getSearchBanners()
	{
		return searchBanners;
	}

	public ArrayList<ModelTypeInfo> getSearchHistoryTitles()
	{
		return searchHistoryTitles;
	}

	public BannerConfig getSearchSettings()
	{
		return searchSettings;
	}

	public AppSettings getSetting()
	{
		return setting;
	}

	public String getSplashBackgroundImage()
	{
		return splashBackgroundImage;
	}

	public AppStatus getSystemStatus()
	{
		return systemStatus;
	}

	public UploadLimits getTicketFiles()
	{
		return ticketFiles;
	}

	public TicketPage getTicketPage()
	{
		return ticketPage;
	}

	public String getToken()
	{
		return token;
	}

	/**
	 * This can return null; see the field.
	 */
	public Integer getUnreadTicketCount()
	{
		return unreadTicketCount;
	}

	public UpkeepStatus getUpkeep()
	{
		return upkeep;
	}

	public UserProfile getUser()
	{
		return user;
	}

	public String getDeviceToken()
	{
		return deviceToken;
	}

	/**
	 * The value is read from the field named publishedTracks, which is filled from the key
	 * has_published_tracks.
	 */
	public boolean hasPublishedTracks()
	{
		return publishedTracks;
	}

	public boolean isDevicePingEnabled()
	{
		return devicePingEnabled;
	}

	public boolean shouldCheckSurveyInfo()
	{
		return checkSurveyInfo;
	}

	public boolean shouldShowExitSurvey()
	{
		return showExitSurvey;
	}

	// The getters under the names the older splash sync (SplashSyncCallback) calls.
	public boolean getShowExitSurvey()
	{
		// Delegating to the primary getter, instead of reading the field again, keeps the two
		// names in step if the primary logic ever changes.
		return shouldShowExitSurvey();
	}

	public boolean getShouldCheckSurveyInfo()
	{
		return shouldCheckSurveyInfo();
	}

	/**
	 * The singular name returns the same list instance as getPlansBanners.
	 */
	public ArrayList<PromoBanner> getPlansBanner()
	{
		return getPlansBanners();
	}

	public ArrayList<PromoBanner> getSearchBanner()
	{
		return getSearchBanners();
	}

	public boolean getHasPublishedTracks()
	{
		return hasPublishedTracks();
	}

	/**
	 * This alias and isDevicePingEnabled both read the enable_device_ping flag.
	 */
	public boolean getDevicePingEnabled()
	{
		return isDevicePingEnabled();
	}
}
