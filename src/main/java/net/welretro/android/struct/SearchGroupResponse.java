package net.welretro.android.struct;

import java.util.ArrayList;

import o4.b_2;

/**
 * Search results as one mixed list under "all" plus one typed list per model kind. Lists stay null
 * unless assigned.
 */
public class SearchGroupResponse {

    /**
     * Package-private and exposed through getSearchAll, not getSearchGroup.
     */
    @b_2("all")
    ArrayList<SearchGroup> searchGroup;
    @b_2("tracks")
    private ArrayList<Track> tracks;
    @b_2("albums")
    private ArrayList<Album> albums;
    @b_2("artists")
    private ArrayList<Artist> artists;
    @b_2("collections")
    private ArrayList<Collection> collections;
    @b_2("collection_categories")
    private ArrayList<CollectionCategory> collectionCategories;
    @b_2("social_profiles")
    private ArrayList<SocialProfile> socialProfiles;
    @b_2("user_collections")
    private ArrayList<UserCollection> userCollections;
    /**
     * Primitive: false unless assigned.
     */
    @b_2("end")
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
