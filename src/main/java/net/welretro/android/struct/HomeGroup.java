/*
 * One group of a home layout as Gson reads it: ten lists of row items, ten metadata objects whose
 * keys match those lists by prefix, and a view_type string. Nothing in this class chooses a list
 * by view_type, and any list or metadata field whose key is absent is simply null. Several getters
 * are aliases that return the same field under two names, and there are no setters, so a parsed
 * group is read-only through this class.
 */
package net.welretro.android.struct;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class HomeGroup {


    @SerializedName("artist_items")
    private ArrayList<HomeArtistItem> homeArtistItems ;

    /**
     * Both getExclusiveTracksItems and getHomeExclusiveTracksItems read this one field.
     */
    @SerializedName("exclusive_tracks_items")
    private ArrayList<HomeExclusiveTrack> homeExclusiveTracksItems ;

    @SerializedName("collection_category_items")
    private ArrayList<HomeCollectionCategoryItem> homeCollectionCategoryItems ;

    /**
     * Group-level CollectionMetaData is separate from the CollectionItemsMetaData that each
     * HomeCollectionItem carries.
     */
    @SerializedName("collection_items")
    private ArrayList<HomeCollectionItem> homeCollectionItems ;

    @SerializedName("general_collections_items")
    private ArrayList<HomeGeneralCollectionItem> homeGeneralCollectionItems ;

    /**
     * Group-level TrackMetaData is separate from the TrackItemsMetaData that each HomeTrackItem
     * carries.
     */
    @SerializedName("track_items")
    private ArrayList<HomeTrackItem> homeTrackItems ;

    /**
     * The element type is MainBanneritem, spelled with a lowercase i.
     */
    @SerializedName("main_banner_items")
    private ArrayList<MainBanneritem> mainBannerItems ;

    @SerializedName("custom_banner_items")
    private ArrayList<CustomBannerItem> customBannerItems ;

    @SerializedName("user_tastes_items")
    private ArrayList<UserTastesItems> userTastesItems ;

    @SerializedName("collection_group_items")
    private ArrayList<CollectionGroupItem> collectionGroupItems ;

    /**
     * Group-level metadata, a different type from the ArtistItemMetaData carried inside each
     * HomeArtistItem.
     */
    @SerializedName("artist_meta_data")
    private ArtistMetaData artistMetaData ;

    /**
     * Both getExclusiveTracksMetaData, with an s, and getExclusiveTrackMetaData return this field.
     */
    @SerializedName("exclusive_tracks_meta_data")
    private ExclusiveTrackMetaData exclusiveTrackMetaData ;

    @SerializedName("general_collections_meta_data")
    private GeneralCollectionMetaData generalCollectionMetaData ;

    @SerializedName("track_meta_data")
    private TrackMetaData trackMetaData ;

    /**
     * Both getMainBannerMetData and getMainBannerMetaData return this field.
     */
    @SerializedName("main_banner_meta_data")
    private MainBannerMetaData mainBannerMetaData ;

    @SerializedName("collection_meta_data")
    private CollectionMetaData collectionMetaData ;

    @SerializedName("collection_category_meta_data")
    private CollectionCategoryMetaData collectionCategoryMetaData ;

    @SerializedName("user_tastes_meta_data")
    private UserTastesMetaData userTastesMetaData ;

    /**
     * The field and its getter use the spelling CustomBannerMetData, matching that type's name,
     * while the JSON key is custom_banner_meta_data.
     */
    @SerializedName("custom_banner_meta_data")
    private CustomBannerMetData customBannerMetData ;

    @SerializedName("collection_group_meta_data")
    private CollectionGroupMetaData collectionGroupMetaData ;

    /**
     * Kept as a raw string; this class does not check it against the lists that are present.
     */
    @SerializedName("view_type")
    private String viewType ;

    public ArtistMetaData getArtistMetaData() {
        return artistMetaData;
    }

    public CollectionCategoryMetaData getCollectionCategoryMetaData() {
        return collectionCategoryMetaData;
    }

    public ArrayList<CollectionGroupItem> getCollectionGroupItems() {
        return collectionGroupItems;
    }

    public CollectionGroupMetaData getCollectionGroupMetaData() {
        return collectionGroupMetaData;
    }

    public CollectionMetaData getCollectionMetaData() {
        return collectionMetaData;
    }

    public ArrayList<CustomBannerItem> getCustomBannerItems() {
        return customBannerItems;
    }

    public CustomBannerMetData getCustomBannerMetData() {
        return customBannerMetData;
    }

    public ArrayList<HomeExclusiveTrack> getExclusiveTracksItems() {
        return homeExclusiveTracksItems;
    }

    public ExclusiveTrackMetaData getExclusiveTracksMetaData() {
        return exclusiveTrackMetaData;
    }

    public GeneralCollectionMetaData getGeneralCollectionMetaData() {
        return generalCollectionMetaData;
    }
    public ArrayList<HomeArtistItem> getHomeArtistItems() {
        return homeArtistItems;
    }

    public ArrayList<HomeCollectionCategoryItem> getHomeCollectionCategoryItems() {
        return homeCollectionCategoryItems;
    }

    public ArrayList<HomeCollectionItem> getHomeCollectionItems() {
        return homeCollectionItems;
    }

    public ArrayList<HomeExclusiveTrack> getHomeExclusiveTracksItems() {
        return homeExclusiveTracksItems;
    }

    public ArrayList<HomeGeneralCollectionItem> getHomeGeneralCollectionItems() {
        return homeGeneralCollectionItems;
    }

    public ArrayList<HomeTrackItem> getHomeTrackItems() {
        return homeTrackItems;
    }

    public ArrayList<MainBanneritem> getMainBannerItems() {
        return mainBannerItems;
    }
    public MainBannerMetaData getMainBannerMetData() {
        return mainBannerMetaData;
    }
    public TrackMetaData getTrackMetaData() {
        return trackMetaData;
    }
    public ArrayList<UserTastesItems> getUserTastesItems() {
        return userTastesItems;
    }
    public ExclusiveTrackMetaData getExclusiveTrackMetaData() {
        return exclusiveTrackMetaData;
    }
    public UserTastesMetaData getUserTastesMetaData() {
        return userTastesMetaData;
    }
    public String getViewType() {
        return viewType;
    }

    public MainBannerMetaData getMainBannerMetaData() {
        return mainBannerMetaData;
    }

}
