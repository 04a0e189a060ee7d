/*
 * Holds one page of search results as Gson reads it. The mixed list from the all key sits beside
 * one typed list for each kind of model, and the end flag comes from the end key. Any list whose
 * key is missing stays null, so callers must check before iterating.
 */
package net.welretro.android.struct;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class SearchGroupResponse {

    /**
     * The mixed list is package-private and is exposed only through getSearchAll. Its getter name
     * does not match the field name.
     */
    @SerializedName("all")
    ArrayList<SearchGroup> searchGroup;
    @SerializedName("tracks")
    private ArrayList<Track> tracks;
    @SerializedName("albums")
    private ArrayList<Album> albums;
    @SerializedName("artists")
    private ArrayList<Artist> artists;
    @SerializedName("collections")
    private ArrayList<Collection> collections;
    @SerializedName("collection_categories")
    private ArrayList<CollectionCategory> collectionCategories;
    @SerializedName("social_profiles")
    private ArrayList<SocialProfile> socialProfiles;
    @SerializedName("user_collections")
    private ArrayList<UserCollection> userCollections;
    /**
     * A primitive boolean that defaults to false when end is absent. setEnd lets code override
     * what the server sent.
     */
    @SerializedName("end")
    boolean end;

    public ArrayList<Album> getAlbums() {
        return albums;
    }

    public ArrayList<Artist> getArtists() {
        return artists;
    }

    public ArrayList<CollectionCategory> getCollectionCategories() {
        return collectionCategories;
    }

    public ArrayList<Collection> getCollections() {
        return collections;
    }

    public ArrayList<SearchGroup> getSearchAll() {
        return searchGroup;
    }

    public ArrayList<SocialProfile> getSocialProfiles() {
        return socialProfiles;
    }

    public ArrayList<Track> getTracks() {
        return tracks;
    }

    public ArrayList<UserCollection> getUserCollections() {
        return userCollections;
    }

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }
}
