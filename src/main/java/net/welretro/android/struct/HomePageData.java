/*
 * Home page payload parsed by Gson. It holds a view type and eight sections: main and custom
 * banners, collection categories, tracks, artists, collections, exclusive tracks and general
 * collections. Each section pairs a list of items with a metadata object under a key ending in
 * "_meta_data". Each getter returns its parsed field as is. Nothing fills defaults, so any key
 * missing from the JSON leaves its field null.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class HomePageData
{
    /**
     * Kept as the raw string from "view_type"; no mapping to a fixed set of values happens here.
     */
    @SerializedName("view_type")
    private String viewType;
    /**
     * Main banner settings parse as BannerSetting while the custom banner's metadata parses as
     * BannerItem; the two keys map to different types.
     */
    @SerializedName("main_banner_meta_data")
    private BannerSetting mainBannerMetaData;
    @SerializedName("main_banner_items")
    private ArrayList<MainBannerSection> mainBannerItems;
    @SerializedName("custom_banner_meta_data")
    private BannerItem customBannerMetaData;
    @SerializedName("custom_banner_items")
    private ArrayList<CustomBannerSection> customBannerItems;
    @SerializedName("collection_category_items")
    private ArrayList<CollectionCategories> collectionCategoryItems;
    /**
     * Each TrackItems entry carries its own style metadata and track list, so this is a list of
     * track groups rather than of single tracks.
     */
    @SerializedName("track_items")
    private ArrayList<TrackItems> trackItems;
    @SerializedName("artist_items")
    private ArrayList<ArtistList> artistItems;
    @SerializedName("collection_items")
    private ArrayList<CollectionsResponse> collectionItems;
    /**
     * Every section's metadata key maps to its own type: SectionHeader4 here, SectionHeader for
     * collections, SectionTitle for artists, SubtitledSection for tracks, ShowMoreSection for
     * exclusive tracks and SectionHeader3 for general collections. Changing one of these types
     * changes how Gson parses that key.
     */
    @SerializedName("collection_category_meta_data")
    private SectionHeader4 collectionCategoryMetaData;
    @SerializedName("collection_meta_data")
    private SectionHeader collectionMetaData;
    @SerializedName("artist_meta_data")
    private SectionTitle artistMetaData;
    @SerializedName("track_meta_data")
    private SubtitledSection trackMetaData;
    @SerializedName("exclusive_tracks_meta_data")
    private ShowMoreSection exclusiveTracksMetaData;
    @SerializedName("exclusive_tracks_items")
    private ArrayList<ExclusiveSection> exclusiveTracksItems;
    @SerializedName("general_collections_meta_data")
    private SectionHeader3 generalCollectionsMetaData;
    @SerializedName("general_collections_items")
    private ArrayList<GeneralCollections> generalCollectionsItems;

    public final SectionTitle getArtistMetaData() {
        return this.artistMetaData;
    }

    public final SectionHeader4 getCollectionCategoryMetaData() {
        return this.collectionCategoryMetaData;
    }

    public final SectionHeader getCollectionMetaData() {
        return this.collectionMetaData;
    }

    public final ArrayList<CustomBannerSection> getCustomBannerItems() {
        return this.customBannerItems;
    }

    public final BannerItem getCustomBannerMetaData() {
        return this.customBannerMetaData;
    }

    public final ArrayList<ExclusiveSection> getExclusiveTracksItems() {
        return this.exclusiveTracksItems;
    }

    public final ShowMoreSection getExclusiveTracksMetaData() {
        return this.exclusiveTracksMetaData;
    }

    public final SectionHeader3 getGeneralCollectionsMetaData() {
        return this.generalCollectionsMetaData;
    }

    public final ArrayList<ArtistList> getArtistItems() {
        return this.artistItems;
    }

    public final ArrayList<CollectionCategories> getCollectionCategoryItems() {
        return this.collectionCategoryItems;
    }

    public final ArrayList<CollectionsResponse> getCollectionItems() {
        return this.collectionItems;
    }

    public final ArrayList<GeneralCollections> getGeneralCollectionsItems() {
        return this.generalCollectionsItems;
    }

    public final ArrayList<TrackItems> getTrackItems() {
        return this.trackItems;
    }

    public final ArrayList<MainBannerSection> getMainBannerItems() {
        return this.mainBannerItems;
    }

    public final BannerSetting getMainBannerMetaData() {
        return this.mainBannerMetaData;
    }

    public final SubtitledSection getTrackMetaData() {
        return this.trackMetaData;
    }

    public final String getViewType() {
        return this.viewType;
    }
}
