/*
 * Three lists of integer ids read from JSON: liked tracks, followed artists and followed
 * collections. Each getter returns its stored list itself, or null when the key is absent.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class UserLibraryIds {

    @SerializedName("liked_tracks")
    private List<Integer> likedTracks;

    @SerializedName("following_artists")
    private List<Integer> followingArtists;

    @SerializedName("following_collections")
    private List<Integer> followingCollections;

    public List<Integer> getFollowingArtists() {
        return followingArtists;
    }

    public List<Integer> getFollowingCollections() {
        return followingCollections;
    }

    public List<Integer> getLikedTracks() {
        return likedTracks;
    }
}
