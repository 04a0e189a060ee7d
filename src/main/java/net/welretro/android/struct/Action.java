/*
 * Carries the target of a navigation or UI action, filled from JSON by Gson through the
 * @SerializedName keys and carried between Android components as a Parcelable. Most fields are
 * alternatives, so a given action usually sets only a few of them and leaves the rest null or
 * zero. writeToParcel and the Action(Parcel) constructor form one contract: they write and read
 * the same values in the same order. The boxed Integer fields travel with a presence byte, and
 * nested objects travel through their own Parcelable code.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import net.welretro.android.struct.entities.Plan;

import com.google.gson.annotations.SerializedName;

/**
 * When a JSON key is absent, the field keeps its Java default: null for objects and boxed
 * Integers, 0 for ints, false for booleans.
 */
public class Action implements Parcelable
{
	
	@SerializedName(value = "target_type")
	private String targetType;
	@SerializedName(value = "target_id")
	private int targetId;
	@SerializedName(value = "brilavio_id")
	private int brilavioId;
	@SerializedName(value = "collection")
	private Collection collection;
	@SerializedName(value = "collection_category_id")
	private String collectionCategoryId;
	@SerializedName(value = "user_collection_id")
	private int userCollectionId;
	/**
	 * The JSON key "children" fills collectionCategory, so the key and the field name differ here.
	 */
	@SerializedName(value = "children")
	private CollectionCategory collectionCategory;
	@SerializedName(value = "artist")
	private Artist artist;
	/**
	 * artistId, trackId and ticketCode are boxed so that an absent value (null) stays distinct
	 * from 0, both after Gson and after a parcel round trip.
	 */
	@SerializedName(value = "artist_id")
	private Integer artistId;
	@SerializedName(value = "track_id")
	private Integer trackId;
	@SerializedName(value = "token")
	private String token;
	/**
	 * Held as an unparsed String; nothing in this class parses it.
	 */
	@SerializedName(value = "track_list")
	private String trackListJson;
	@SerializedName(value = "ticket_code")
	private Integer ticketCode;
	@SerializedName(value = "link")
	private String link;
	@SerializedName(value = "plan")
	private Plan plan;
	@SerializedName(value = "faq_category")
	private FaqCategory faqCategory;
	@SerializedName(value = "model_type")
	private String modelType;
	@SerializedName(value = "model_id")
	private int modelId;
	@SerializedName(value = "type")
	private String type;
	@SerializedName(value = "ticket")
	private Ticket ticket;
	@SerializedName(value = "toolbar_title")
    private String toolbarTitle;
	@SerializedName(value = "faq")
    private Faq faq;
	@SerializedName(value = "view_type")
    private String viewType;
	@SerializedName(value = "artist_group")
    private ArtistGroup artistGroup;
	@SerializedName(value = "exclusive_tracks_page_data")
    private ExclusiveTracksPageData exclusiveTracksPageData;
	@SerializedName(value = "logout_text")
    private String logoutText=null;
	@SerializedName(value = "general_collections_page_data")
    private GeneralCollectionsPageData generalCollectionsPageData;
	@SerializedName(value = "general_collection")
    private GeneralCollection generalCollection;
	@SerializedName(value = "collection_section")
	private CollectionSection collectionSection;
	@SerializedName(value = "artist_tracks_sort")
	private String artistTracksSort;

	private UserPublishedTracksBanners userPublishedTracksBanners;


	public int getLoginType() {
		return loginType;
	}

	public void setLoginType(int loginType) {
		this.loginType = loginType;
	}

	/**
	 * The initializer runs when Action() is used, so loginType stays 54 unless JSON or
	 * setLoginType replaces it; the parcel carries it as the last int.
	 */
	private int loginType=54 ;

	/**
	 * Starts false and can be changed through setShouldOpenPlanWithAnimation; it is parcelled as a
	 * single 1/0 byte.
	 */
	private boolean shouldOpenPlanWithAnimation=false;

	public String getArtistTracksSort()
	{
		return artistTracksSort;
	}

	public Collection getCollection()
	{
		return collection;
	}
	
	public CollectionCategory getCollectionCategory()
	{
		return collectionCategory;
	}
	
	public Artist getArtist()
	{
		return artist;
	}
	
	public Integer getArtistId()
	{
		return artistId;
	}

	public Integer getTrackId()
	{
		return trackId;
	}

	public String getToken()
	{
		return token;
	}

	public String getTrackListJson()
	{
		return trackListJson;
	}

	public Integer getTicketCode()
	{
		return ticketCode;
	}

	public String getTargetType()
	{
		return targetType;
	}

	public int getTargetId()
	{
		return targetId;
	}

	public int getUserCollectionId()
	{
		return userCollectionId;
	}

	public String getLink()
	{
		return link;
	}
	
	public Plan getPlan() { return plan; }
	
	public FaqCategory getFaqCategory()
	{
		return faqCategory;
	}

	public CollectionSection getCollectionSection() {
		return collectionSection;
	}

	public Faq getFaq() { return faq; }

	public GeneralCollection getGeneralCollection() {
		return generalCollection;
	}

	public ArtistGroup getArtistGroup() {
		return artistGroup;
	}

	public ExclusiveTracksPageData getExclusiveTracksPageData() {
		return exclusiveTracksPageData;
	}

	public GeneralCollectionsPageData getGeneralCollectionsPageData() {
		return generalCollectionsPageData;
	}

	public String getLogoutText() {
		return logoutText;
	}

	public int getBrilavioId() {
		return brilavioId;
	}

	public Ticket getTicket() {
		return ticket;
	}

	public String getType() {
		return type;
	}

	public String getViewType() {
		return viewType;
	}

	public String getToolbarTitle() {
		return toolbarTitle;
	}

	public String getCollectionCategoryId()
	{
		return collectionCategoryId;
	}

	public String getModelType() {
		return modelType;
	}

	public int getModelId() {
		return modelId;
	}

	public boolean isShouldOpenPlanWithAnimation() {
		return shouldOpenPlanWithAnimation;
	}

	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}

	public void setTargetId(int targetId) {
		this.targetId = targetId;
	}

	public void setBrilavioId(int brilavioId) {
		this.brilavioId = brilavioId;
	}

	public void setCollection(Collection collection) {
		this.collection = collection;
	}

	public void setCollectionCategoryId(String collectionCategoryId) {
		this.collectionCategoryId = collectionCategoryId;
	}

	public void setUserCollectionId(int userCollectionId) {
		this.userCollectionId = userCollectionId;
	}

	public void setCollectionCategory(CollectionCategory collectionCategory) {
		this.collectionCategory = collectionCategory;
	}

	public void setArtist(Artist artist) {
		this.artist = artist;
	}

	public void setArtistId(Integer artistId) {
		this.artistId = artistId;
	}

	public void setTrackId(Integer trackId) {
		this.trackId = trackId;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setTrackListJson(String trackListJson) {
		this.trackListJson = trackListJson;
	}

	public void setTicketCode(Integer ticketCode) {
		this.ticketCode = ticketCode;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setPlan(Plan plan) {
		this.plan = plan;
	}

	public void setFaqCategory(FaqCategory faqCategory) {
		this.faqCategory = faqCategory;
	}

	public void setModelType(String modelType) {
		this.modelType = modelType;
	}

	public void setModelId(int modelId) {
		this.modelId = modelId;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setTicket(Ticket ticket) {
		this.ticket = ticket;
	}

	public void setToolbarTitle(String toolbarTitle) {
		this.toolbarTitle = toolbarTitle;
	}

	public void setFaq(Faq faq) {
		this.faq = faq;
	}

	public void setViewType(String viewType) {
		this.viewType = viewType;
	}

	public void setArtistGroup(ArtistGroup artistGroup) {
		this.artistGroup = artistGroup;
	}

	/**
	 * Stores into exclusiveTracksPageData, the same field that getExclusiveTracksPageData returns.
	 */
	public void setExclusiveTrackItemsMetaData(ExclusiveTracksPageData exclusiveTracksPageData) {
		this.exclusiveTracksPageData = exclusiveTracksPageData;
	}

	public void setLogoutText(String logoutText) {
		this.logoutText = logoutText;
	}

	public void setGeneralCollection(GeneralCollection generalCollection) {
		this.generalCollection = generalCollection;
	}

	public void setGeneralCollectionsPageData(GeneralCollectionsPageData generalCollectionsPageData) {
		this.generalCollectionsPageData = generalCollectionsPageData;
	}

	public void setCollectionSection(CollectionSection collectionSection) {
		this.collectionSection = collectionSection;
	}

	public void setShouldOpenPlanWithAnimation(boolean shouldOpenPlanWithAnimation) {
		this.shouldOpenPlanWithAnimation = shouldOpenPlanWithAnimation;
	}

	public UserPublishedTracksBanners getUserPublishedTracksBanners() {
		return userPublishedTracksBanners;
	}

	public void setUserPublishedTracksBanners(UserPublishedTracksBanners userPublishedTracksBanners) {
		this.userPublishedTracksBanners = userPublishedTracksBanners;
	}

	/**
	 * Returns 0 because none of the values written below is flagged as a file descriptor.
	 */
	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * The write order here is the only layout Action(Parcel) knows, so any field added or moved
	 * must take the same position in both methods, or every later read shifts and returns wrong
	 * values.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(targetType);
		dest.writeString(link);
		dest.writeInt(brilavioId);
		dest.writeInt(targetId);
		dest.writeInt(userCollectionId);
		dest.writeParcelable(collection, flags);
		dest.writeParcelable(collectionCategory, flags);
		dest.writeParcelable(artist, flags);
		// Nullable Integer encoding: null writes one byte 0 and no int; a value such as 7 writes
		// byte 1 and then int 7, and the constructor reads the byte first to decide whether an int
		// follows.
		if (artistId == null)
			dest.writeByte((byte) 0);
		else
		{
			dest.writeByte((byte) 1);
			dest.writeInt(artistId);
		}
		if (trackId == null)
			dest.writeByte((byte) 0);
		else
		{
			dest.writeByte((byte) 1);
			dest.writeInt(trackId);
		}
		dest.writeString(collectionCategoryId);
		dest.writeString(trackListJson);
		if (ticketCode == null)
			dest.writeByte((byte) 0);
		else
		{
			dest.writeByte((byte) 1);
			dest.writeInt(ticketCode);
		}
		// writeParcelable also accepts null and records it so that readParcelable gives back null;
		// the caller's flags are passed on to each nested object.
		dest.writeParcelable(plan, flags);
		dest.writeParcelable(faqCategory, flags);
		dest.writeString(type);
		dest.writeParcelable(ticket,flags);
		dest.writeString(viewType);
		dest.writeParcelable(artistGroup,flags);
		dest.writeParcelable(exclusiveTracksPageData,flags);
		dest.writeString(logoutText);
		dest.writeParcelable(generalCollectionsPageData,flags);
		dest.writeParcelable(generalCollection,flags);
		dest.writeParcelable(collectionSection,flags);
		dest.writeString(artistTracksSort);
		dest.writeString(toolbarTitle);
		dest.writeString(modelType);
		dest.writeString(token);
		dest.writeInt(modelId);
		dest.writeParcelable(userPublishedTracksBanners,flags);
		// Booleans are written as a byte, 1 for true and 0 for false.
		dest.writeByte((byte) (shouldOpenPlanWithAnimation ? 1 : 0));
		// loginType is the last value written and must stay the last value read.
		dest.writeInt(loginType);
	}

	/**
	 * Used by Gson, so the field initializers (loginType = 54, logoutText = null,
	 * shouldOpenPlanWithAnimation = false) apply before JSON values are filled in.
	 */
	public Action()
	{
	}

	/**
	 * Reads values in exactly the order writeToParcel wrote them; a value that was never written
	 * is not restored and keeps its default.
	 */
	public Action(Parcel in)
	{
		targetType = in.readString();
		link = in.readString();
		brilavioId = in.readInt();
		targetId = in.readInt();
		userCollectionId = in.readInt();
		// Each nested read passes that type's class loader so Parcel can resolve the stored class
		// and its CREATOR.
		collection = in.readParcelable(Collection.class.getClassLoader());
		collectionCategory = in
				.readParcelable(CollectionCategory.class.getClassLoader());
		artist = in.readParcelable(Artist.class.getClassLoader());
		// A 0 presence byte means null was written and no int follows; any other byte means the
		// next int is the value.
		if (in.readByte() == 0)
			artistId = null;
		else
			artistId = in.readInt();
		if (in.readByte() == 0)
			trackId = null;
		else
			trackId = in.readInt();
		collectionCategoryId = in.readString();
		trackListJson = in.readString();
		if (in.readByte() == 0)
			ticketCode = null;
		else
			ticketCode = in.readInt();
		plan = in.readParcelable(Plan.class.getClassLoader());
		faqCategory = in.readParcelable(FaqCategory.class.getClassLoader());
		type = in.readString();
		ticket=in.readParcelable(Ticket.class.getClassLoader());
		viewType=in.readString();
		artistGroup=in.readParcelable(ArtistGroup.class.getClassLoader());
		exclusiveTracksPageData =in.readParcelable(ExclusiveTracksPageData.class.getClassLoader());
		logoutText=in.readString();
		generalCollectionsPageData=in.readParcelable(GeneralCollectionsPageData.class.getClassLoader());
		generalCollection=in.readParcelable(GeneralCollection.class.getClassLoader());
		collectionSection=in.readParcelable(CollectionSection.class.getClassLoader());
		artistTracksSort=in.readString();
		toolbarTitle=in.readString();
		modelType=in.readString();
		token=in.readString();
		modelId=in.readInt();
		userPublishedTracksBanners=in.readParcelable(UserPublishedTracksBanners.class.getClassLoader());
		// Any nonzero byte restores true, which matches the 1 written for true.
		shouldOpenPlanWithAnimation= in.readByte() != 0;
		loginType=in.readInt();
	}

	/**
	 * Android finds this static field by the name CREATOR when it rebuilds an Action from a
	 * Parcel, for example from Intent extras.
	 */
	public static final Creator<Action> CREATOR = new Creator<Action>()
	{
		public Action createFromParcel(Parcel source)
		{
			return new Action(source);
		}

		// Returns an array of the requested size whose slots are all null.
		public Action[] newArray(int size)
		{
			return new Action[size];
		}
	};

}
