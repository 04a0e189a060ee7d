/*
 * Describes one section of a screen: a view type string, an ElementMeta with display settings, and
 * a raw element_data list that Gson leaves as generic objects because its item type varies. Each
 * typed getter converts such a list to a concrete type by serializing every item back to JSON with
 * AppUtils.toJson and parsing it with AppUtils.deserialize for the target class. Nothing here ties
 * elementViewType to a getter; the caller chooses which typed getter to apply to getElementData(),
 * and the getters never read the field themselves. Each returns a new list, empty when
 * AppUtils.isNotEmpty rejects the source.
 */
package net.welretro.android.struct;

import app.callbacks.AppUtils;

import java.util.ArrayList;

import net.welretro.android.struct.entities.Banner;

import com.google.gson.annotations.SerializedName;

public class Element {

    /**
     * Declared as Object so Gson keeps each item in a generic form, maps for JSON objects, until a
     * typed getter converts it.
     */
    @SerializedName("element_data")
    private ArrayList<Object> elementData;

    @SerializedName("element_meta")
    private ElementMeta elementMeta;


    @SerializedName("element_view_type")
    private String elementViewType;


    public Element() {
    }

    /**
     * Output has one entry per source item, in the same order: three source maps give a list of
     * three Albums. The source list itself is not modified.
     */
    public ArrayList<Album> getAlbums(ArrayList<Object> source) {
        ArrayList<Album> finalList = new ArrayList<>();
        if (AppUtils.isNotEmpty(source)) {

            for (Object object : source) {
                // The JSON round-trip rebuilds a typed Album from the generic item; the cast on
                // the next line relies on deserialize returning an instance of the class passed
                // in.
                String objectString = AppUtils.toJson(object);
                Album deserializeObject = (Album) AppUtils.deserialize(Album.class, objectString);
                finalList.add(deserializeObject);
            }
        }

        return finalList;
    }

    /**
     * Same per-item round-trip, producing Artist objects in source order.
     */
    public ArrayList<Artist> getArtists(ArrayList<Object> source) {
        ArrayList<Artist> finalList = new ArrayList<>();
        if (AppUtils.isNotEmpty(source)) {

            for (Object object : source) {
                String objectString = AppUtils.toJson(object);
                Artist deserializeObject = (Artist) AppUtils.deserialize(Artist.class, objectString);
                finalList.add(deserializeObject);
            }
        }
        return finalList;
    }

    /**
     * Same per-item round-trip into the Banner entity type.
     */
    public ArrayList<Banner> getBanners(ArrayList<Object> source) {
        ArrayList<Banner> finalList = new ArrayList<>();
        if (AppUtils.isNotEmpty(source)) {

            for (Object object : source) {
                String objectString = AppUtils.toJson(object);
                Banner deserializeObject = (Banner) AppUtils.deserialize(Banner.class, objectString);
                finalList.add(deserializeObject);
            }
        }
        return finalList;
    }

    /**
     * Same per-item round-trip, producing CollectionCategory objects.
     */
    public ArrayList<CollectionCategory> getCollectionCategory(ArrayList<Object> source) {
        ArrayList<CollectionCategory> finalList = new ArrayList<>();
        if (AppUtils.isNotEmpty(source)) {

            for (Object object : source) {
                String objectString = AppUtils.toJson(object);
                CollectionCategory deserializeObject = (CollectionCategory) AppUtils.deserialize(CollectionCategory.class, objectString);
                finalList.add(deserializeObject);
            }
        }
        return finalList;
    }

    /**
     * Same per-item round-trip, producing Collection objects in source order.
     */
    public ArrayList<Collection> getCollections(ArrayList<Object> source) {
        ArrayList<Collection> finalList = new ArrayList<>();
        if (AppUtils.isNotEmpty(source)) {

            for (Object object : source) {
                String objectString = AppUtils.toJson(object);
                Collection deserializeObject = (Collection) AppUtils.deserialize(Collection.class, objectString);
                finalList.add(deserializeObject);
            }
        }
        return finalList;
    }

    public ArrayList<Object> getElementData() {
        return elementData;
    }

    public ElementMeta getElementMeta() {
        return elementMeta;
    }

    public String getElementViewType() {
        return elementViewType;
    }

    /**
     * Same JSON round-trip as getAlbums, targeting Brilavio.
     */
    public ArrayList<Brilavio> getBrilavio(ArrayList<Object> source) {
        ArrayList<Brilavio> finalList = new ArrayList<>();
        if (AppUtils.isNotEmpty(source)) {

            for (Object object : source) {
                String objectString = AppUtils.toJson(object);
                Brilavio deserializeObject = (Brilavio) AppUtils.deserialize(Brilavio.class, objectString);
                finalList.add(deserializeObject);
            }
        }
        return finalList;
    }

    /**
     * Same per-item round-trip into Reel objects.
     */
    public ArrayList<Reel> getReels(ArrayList<Object> source) {
        ArrayList<Reel> finalList = new ArrayList<>();
        if (AppUtils.isNotEmpty(source)) {

            for (Object object : source) {
                String objectString = AppUtils.toJson(object);
                Reel deserializeObject = (Reel) AppUtils.deserialize(Reel.class, objectString);
                finalList.add(deserializeObject);
            }
        }
        return finalList;
    }

    /**
     * Same per-item round-trip into Track objects; two source items give two Tracks.
     */
    public ArrayList<Track> getTracks(ArrayList<Object> source) {
        ArrayList<Track> finalList = new ArrayList<>();
        if (AppUtils.isNotEmpty(source)) {

            for (Object object : source) {
                String objectString = AppUtils.toJson(object);
                Track deserializeObject = (Track) AppUtils.deserialize(Track.class, objectString);
                finalList.add(deserializeObject);
            }
        }
        return finalList;
    }

    /**
     * Same per-item round-trip into UserActivity objects.
     */
    public ArrayList<UserActivity> getUserActivities(ArrayList<Object> source) {
        ArrayList<UserActivity> finalList = new ArrayList<>();
        if (AppUtils.isNotEmpty(source)) {

            for (Object object : source) {
                String objectString = AppUtils.toJson(object);
                UserActivity deserializeObject = (UserActivity) AppUtils.deserialize(UserActivity.class, objectString);
                finalList.add(deserializeObject);
            }
        }
        return finalList;
    }

    /**
     * Same per-item round-trip into UserCollection objects.
     */
    public ArrayList<UserCollection> getUserCollection(ArrayList<Object> source) {
        ArrayList<UserCollection> finalList = new ArrayList<>();
        if (AppUtils.isNotEmpty(source)) {

            for (Object object : source) {
                String objectString = AppUtils.toJson(object);
                UserCollection deserializeObject = (UserCollection) AppUtils.deserialize(UserCollection.class, objectString);
                finalList.add(deserializeObject);
            }
        }
        return finalList;
    }
}
