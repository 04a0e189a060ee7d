/*
 * Models one entry of a mixed search result. modelType and modelTypeTitle are strings. There is
 * one field for each kind of result: track, album, artist, collection, collection category, social
 * profile and user collection. getTypeFromModel maps an object to a type string, and each string
 * equals the JSON key of the matching field. The convertJsonTo methods turn a JSON string into one
 * of those types through AppUtils.deserialize.
 */
package net.welretro.android.struct;

import app.callbacks.AppUtils;

import com.google.gson.annotations.SerializedName;

public class SearchGroup {
    /**
     * Package-private, with no SerializedName, so Gson fills it from a key named id.
     */
    int id;
    @SerializedName("model_type")
    private String modelType;
    @SerializedName("model_type_title")
    private String modelTypeTitle;
    @SerializedName("track")
    private Track track;
    @SerializedName("album")
    private Album album;
    @SerializedName("artist")
    private Artist artist;
    @SerializedName("collection")
    private Collection collection;
    @SerializedName("collection_category")
    private CollectionCategory collectionCategory;
    @SerializedName("social_profile")
    private SocialProfile socialProfile;
    @SerializedName("user_collection")
    private UserCollection userCollection;

    /**
     * Tests the classes in the order shown and returns the first match. For example, a Track gives
     * "track" and a UserCollection gives "user_collection". A null argument fails every instanceof
     * and returns null, as does any other type.
     */
    public static String getTypeFromModel(Object object) {
        if (object instanceof Track) {
            return "track";
        } else if (object instanceof Album) {
            return "album";
        } else if (object instanceof Artist) {
            return "artist";
        } else if (object instanceof Collection) {
            return "collection";
        } else if (object instanceof CollectionCategory) {
            return "collection_category";
        } else if (object instanceof SocialProfile) {
            return "social_profile";
        } else if (object instanceof UserCollection) {
            return "user_collection";
        }
        return null;
    }

    /**
     * Each converter uses no field of this instance. It passes the target class and the JSON to
     * AppUtils.deserialize and casts the result. The parsed object is returned and not stored
     * here, so calling setAlbum or a similar setter is still needed to keep it.
     */
    public Album convertJsonToAlbumModel(String json) {
        return (Album) AppUtils.deserialize(Album.class, json);
    }

    public Artist convertJsonToArtistModel(String json) {
        return (Artist) AppUtils.deserialize(Artist.class, json);
    }

    public CollectionCategory convertJsonToCollectionCategoryModel(String json) {
        return (CollectionCategory) AppUtils.deserialize(CollectionCategory.class, json);
    }

    public Collection convertJsonToCollectionModel(String json) {
        return (Collection) AppUtils.deserialize(Collection.class, json);
    }

    public SocialProfile convertJsonToSocialProfileModel(String json) {
        return (SocialProfile) AppUtils.deserialize(SocialProfile.class, json);
    }

    public Track convertJsonToTrackModel(String json) {
        return (Track) AppUtils.deserialize(Track.class, json);
    }

    public UserCollection convertJsonToUserCollectionModel(String json) {
        return (UserCollection) AppUtils.deserialize(UserCollection.class, json);
    }

    public Album getAlbum() {
        return album;
    }

    public Artist getArtist() {
        return artist;
    }

    public Collection getCollection() {
        return collection;
    }

    public CollectionCategory getCollectionCategory() {
        return collectionCategory;
    }

    public int getId() {
        return id;
    }

    public String getModelType() {
        return modelType;
    }

    public String getModelTypeTitle() {
        return modelTypeTitle;
    }

    public SocialProfile getSocialProfile() {
        return socialProfile;
    }

    public Track getTrack() {
        return track;
    }

    public UserCollection getUserCollection() {
        return userCollection;
    }

    public void setAlbum(Album album) {
        this.album = album;
    }

    public void setArtist(Artist artist) {
        this.artist = artist;
    }

    public void setCollection(Collection collection) {
        this.collection = collection;
    }

    public void setCollectionCategory(CollectionCategory collectionCategory) {
        this.collectionCategory = collectionCategory;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    public void setModelTypeTitle(String modelTypeTitle) {
        this.modelTypeTitle = modelTypeTitle;
    }

    public void setSocialProfile(SocialProfile socialProfile) {
        this.socialProfile = socialProfile;
    }

    public void setTrack(Track track) {
        this.track = track;
    }

    public void setUserCollection(UserCollection userCollection) {
        this.userCollection = userCollection;
    }
}
