/*
 * Gson maps eight JSON arrays of integer ids into Integer lists, one for each kind of user
 * activity, and exposes each through a getter; there are no setters. Each list is null when its
 * key is missing, so callers need to test for null before looking up an id.
 */
package net.welretro.android.struct;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetUserActivitiesResponse {

    @SerializedName(value = "liked_reels")
    private List<Integer> likedReelIds;

    @SerializedName(value = "liked_tracks")
    private List<Integer> likedTrackIds;

    /**
     * The field keeps the plain name userCollections while its getter is getUserCollectionIds;
     * both refer to the user_collections array.
     */
    @SerializedName(value = "user_collections")
    private List<Integer> userCollections;

    /**
     * Up votes and down votes arrive as two separate arrays, and nothing in this class keeps one
     * id out of both lists.
     */
    @SerializedName(value = "upvote_meloposts")
    private List<Integer> upVoteMeloposts;

    @SerializedName(value = "downvote_meloposts")
    private List<Integer> downVoteMeloposts;

    @SerializedName(value = "following_artists")
    private List<Integer> followingArtistIds;

    @SerializedName(value = "following_collections")
    private List<Integer> followingCollectionIds;

    @SerializedName(value = "following_user_collections")
    private List<Integer> followingUserCollectionIds;

    public List<Integer> getLikedReelIds() {
        return likedReelIds;
    }

    public List<Integer> getLikedTrackIds() {
        return likedTrackIds;
    }

    public List<Integer> getUserCollectionIds() {
        return userCollections;
    }

    public List<Integer> getUpVoteMeloposts() {
        return upVoteMeloposts;
    }

    public List<Integer> getDownVoteMeloposts() {
        return downVoteMeloposts;
    }

    public List<Integer> getFollowingArtistIds() {
        return followingArtistIds;
    }

    public List<Integer> getFollowingCollectionIds() {
        return followingCollectionIds;
    }

    public List<Integer> getFollowingUserCollectionIds() {
        return followingUserCollectionIds;
    }
}
