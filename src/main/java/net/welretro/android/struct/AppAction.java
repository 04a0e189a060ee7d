/*
 * Models a server-sent action that Gson fills from JSON keys such as "target_type" and "link". It
 * has one payload field for each kind of target, and Android can pass it between components as a
 * Parcelable. writeToParcel and the Parcel constructor form a pair that walks the fields in one
 * fixed order. A field added to one must be added at the same position in the other, or every
 * later read lands on the wrong bytes. CREATOR turns a parcel back into an instance through the
 * Parcel constructor.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A navigation or UI action; {@link #targetType} names the kind of action and the
 * matching payload fields carry its data.
 */
public final class AppAction implements Parcelable
{
    /** Kind of action. */
    @SerializedName("target_type")
    private String targetType;

    @SerializedName("link")
    private String link;

    /**
     * Primitive, so it stays 0 when the JSON omits "target_id"; it is still parcelled right after
     * link.
     */
    @SerializedName("target_id")
    private int targetId;

    @SerializedName("collection")
    private CollectionSummary collection;

    @SerializedName("children")
    private CategoryItem children;

    @SerializedName("artist")
    private Artist artist;

    /**
     * Boxed so that an absent key stays null rather than 0. Parcelling keeps that difference with
     * a presence byte written before the value.
     */
    @SerializedName("artist_id")
    private Integer artistId;

    @SerializedName("track_id")
    private Integer trackId;

    @SerializedName("collection_category_id")
    private String collectionCategoryId;

    @SerializedName("track_list")
    private String trackList;

    @SerializedName("ticket_code")
    private Integer ticketCode;

    @SerializedName("plan")
    private SubscriptionPlan plan;

    @SerializedName("type")
    private String type;

    @SerializedName("ticket")
    private Ticket ticket;

    @SerializedName("view_type")
    private String viewType;

    @SerializedName("artist_group")
    private ArtistCollection artistGroup;

    @SerializedName("exclusive_tracks_page_data")
    private CollectionBanner exclusiveTracksPageData;

    @SerializedName("logout_text")
    private String logoutText = null;

    @SerializedName("general_collections_page_data")
    private GroupInfo generalCollectionsPageData;

    @SerializedName("general_collection")
    private Collection2 generalCollection;

    @SerializedName("faq")
    private FaqItem faq;

    @SerializedName("faq_category")
    private SupportCategory faqCategory;

    /**
     * Without a SerializedName, Gson maps it under its own field name "enabled". It defaults to
     * false and is parcelled as a single byte.
     */
    public boolean enabled = false;

    /**
     * Gson maps this under the key "displayOrder"; the initial value stands whenever the JSON
     * lacks that key.
     */
    public int displayOrder = 54;


    /**
     * Gson builds instances through this no-arg constructor, so the field initialisers above run
     * before any JSON values are set.
     */
    public AppAction()
    {
    } // AppAction()


    public Integer getTicketCode()
    {
        return ticketCode;
    } // getTicketCode()


    public Integer getTrackId()
    {
        return trackId;
    } // getTrackId()


    public String getTrackList()
    {
        return trackList;
    } // getTrackList()


    public String getType()
    {
        return type;
    } // getType()


    public String getViewType()
    {
        return viewType;
    } // getViewType()


    public void setArtist(Artist artist)
    {
        this.artist = artist;
    } // setArtist()


    public void setArtistGroup(ArtistCollection artistGroup)
    {
        this.artistGroup = artistGroup;
    } // setArtistGroup()


    public void setArtistId(Integer artistId)
    {
        this.artistId = artistId;
    } // setArtistId()


    public void setCollection(CollectionSummary collection)
    {
        this.collection = collection;
    } // setCollection()


    public void setChildren(CategoryItem children)
    {
        this.children = children;
    } // setChildren()


    public void setExclusiveTracksPageData(CollectionBanner exclusiveTracksPageData)
    {
        this.exclusiveTracksPageData = exclusiveTracksPageData;
    } // setExclusiveTracksPageData()


    public void setFaq(FaqItem faq)
    {
        this.faq = faq;
    } // setFaq()


    public void setFaqCategory(SupportCategory faqCategory)
    {
        this.faqCategory = faqCategory;
    } // setFaqCategory()


    public Artist getArtist()
    {
        return artist;
    } // getArtist()


    public ArtistCollection getArtistGroup()
    {
        return artistGroup;
    } // getArtistGroup()


    public void setGeneralCollection(Collection2 generalCollection)
    {
        this.generalCollection = generalCollection;
    } // setGeneralCollection()


    public Integer getArtistId()
    {
        return artistId;
    } // getArtistId()


    public void setGeneralCollectionsPageData(GroupInfo generalCollectionsPageData)
    {
        this.generalCollectionsPageData = generalCollectionsPageData;
    } // setGeneralCollectionsPageData()


    public CollectionSummary getCollection()
    {
        return collection;
    } // getCollection()


    public FaqItem getFaq()
    {
        return faq;
    } // getFaq()


    public void setLink(String link)
    {
        this.link = link;
    } // setLink()


    public CategoryItem getChildren()
    {
        return children;
    } // getChildren()


    public void setPlan(SubscriptionPlan plan)
    {
        this.plan = plan;
    } // setPlan()


    public void setTargetType(String targetType)
    {
        this.targetType = targetType;
    } // setTargetType()


    public String getCollectionCategoryId()
    {
        return collectionCategoryId;
    } // getCollectionCategoryId()


    public void setTicketCode(Integer ticketCode)
    {
        this.ticketCode = ticketCode;
    } // setTicketCode()


    public CollectionBanner getExclusiveTracksPageData()
    {
        return exclusiveTracksPageData;
    } // getExclusiveTracksPageData()


    public void setTrackId(Integer trackId)
    {
        this.trackId = trackId;
    } // setTrackId()


    public void setTrackList(String trackList)
    {
        this.trackList = trackList;
    } // setTrackList()


    public SupportCategory getFaqCategory()
    {
        return faqCategory;
    } // getFaqCategory()


    public void setType(String type)
    {
        this.type = type;
    } // setType()


    public void setViewType(String viewType)
    {
        this.viewType = viewType;
    } // setViewType()


    public Collection2 getGeneralCollection()
    {
        return generalCollection;
    } // getGeneralCollection()


    public GroupInfo getGeneralCollectionsPageData()
    {
        return generalCollectionsPageData;
    } // getGeneralCollectionsPageData()


    public String getLink()
    {
        return link;
    } // getLink()


    public String getLogoutText()
    {
        return logoutText;
    } // getLogoutText()


    public SubscriptionPlan getPlan()
    {
        return plan;
    } // getPlan()


    public String getTargetType()
    {
        return targetType;
    } // getTargetType()


    @Override
    public int describeContents()
    {
        // No file descriptors are written into the parcel, so no content flags are reported.
        return 0;
    } // describeContents()


    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // From here on, the order of writes must match the reads in the Parcel constructor one for
        // one.
        dest.writeString(targetType);
        dest.writeString(link);
        dest.writeInt(targetId);
        // writeParcelable records the nested object's class before its contents, and a null nested
        // object comes back as null.
        dest.writeParcelable(collection, flags);
        dest.writeParcelable(children, flags);
        dest.writeParcelable(artist, flags);
        // Presence byte for a nullable Integer: 0 means null and nothing follows, 1 means an int
        // follows. For example, artistId 7 writes 1 then 7, and null writes only 0.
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
        dest.writeString(trackList);
        // Uses the same presence-byte scheme as artistId and trackId.
        if (ticketCode == null)
            dest.writeByte((byte) 0);
        else
        {
            dest.writeByte((byte) 1);
            dest.writeInt(ticketCode);
        }
        dest.writeParcelable(plan, flags);
        dest.writeString(type);
        dest.writeParcelable(ticket, flags);
        dest.writeString(viewType);
        dest.writeParcelable(artistGroup, flags);
        dest.writeParcelable(exclusiveTracksPageData, flags);
        dest.writeString(logoutText);
        dest.writeParcelable(generalCollectionsPageData, flags);
        dest.writeParcelable(generalCollection, flags);
        dest.writeParcelable(faqCategory, flags);
        // A boolean goes out as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (enabled ? 1 : 0));
        // Written last, so the constructor must read it last.
        dest.writeInt(displayOrder);
    } // writeToParcel()

    /** Standard Android parcelable creator for {@link AppAction}. */
    public static final Creator<AppAction> CREATOR = new Creator<AppAction>()
    {
        @Override
        public AppAction createFromParcel(Parcel in)
        {
            // Delegates to the Parcel constructor, which consumes the bytes in the order
            // writeToParcel wrote them.
            return new AppAction(in);
        } // createFromParcel()


        @Override
        public AppAction[] newArray(int size)
        {
            // Returns an array of the requested size with every slot null.
            return new AppAction[size];
        } // newArray()

    }; // CREATOR


    /**
     * Expects a parcel positioned at data that writeToParcel produced, and reads the same fields
     * in the same sequence.
     */
    public AppAction(Parcel in)
    {
        targetType = in.readString();
        link = in.readString();
        targetId = in.readInt();
        // Each nested read passes that type's class loader, so the class named in the parcel can
        // be loaded.
        collection = in.readParcelable(CollectionSummary.class.getClassLoader());
        children = in.readParcelable(CategoryItem.class.getClassLoader());
        artist = in.readParcelable(Artist.class.getClassLoader());
        // A 0 presence byte leaves artistId null; any other byte means an int follows and is read.
        if (in.readByte() == 0)
            artistId = null;
        else
            artistId = in.readInt();
        if (in.readByte() == 0)
            trackId = null;
        else
            trackId = in.readInt();
        collectionCategoryId = in.readString();
        trackList = in.readString();
        // Mirrors the ticketCode write: the int is read only after a nonzero presence byte.
        if (in.readByte() == 0)
            ticketCode = null;
        else
            ticketCode = in.readInt();
        plan = in.readParcelable(SubscriptionPlan.class.getClassLoader());
        type = in.readString();
        ticket = in.readParcelable(Ticket.class.getClassLoader());
        viewType = in.readString();
        artistGroup = in.readParcelable(ArtistCollection.class.getClassLoader());
        exclusiveTracksPageData = in.readParcelable(CollectionBanner.class.getClassLoader());
        logoutText = in.readString();
        generalCollectionsPageData = in.readParcelable(GroupInfo.class.getClassLoader());
        generalCollection = in.readParcelable(Collection2.class.getClassLoader());
        faqCategory = in.readParcelable(SupportCategory.class.getClassLoader());
        // Any nonzero byte reads as true, matching the 1 that writeToParcel writes for true.
        enabled = in.readByte() != 0;
        // The final int in the layout, so reading stops in step with the writer.
        displayOrder = in.readInt();
    } // AppAction()

} // AppAction
