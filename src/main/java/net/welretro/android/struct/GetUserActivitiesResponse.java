package net.welretro.android.struct;

import java.util.List;

import o4.b_2;

/**
 * Id lists of the user's likes, votes and follows. Each list stays null if its key is absent.
 */
public class GetUserActivitiesResponse {

    @b_2(value = "liked_reels")
    private List<Integer> likedReelIds;

    @b_2(value = "liked_tracks")
    private List<Integer> likedTrackIds;

    @b_2(value = "user_collections")
    private List<Integer> userCollections;

    /**
     * Upvotes and downvotes are separate lists, and nothing here stops one id from appearing in
     * both.
     */
    @b_2(value = "upvote_meloposts")
    private List<Integer> upVoteMeloposts;

    @b_2(value = "downvote_meloposts")
    private List<Integer> downVoteMeloposts;

    @b_2(value = "following_artists")
    private List<Integer> followingArtistIds;

    @b_2(value = "following_collections")
    private List<Integer> followingCollectionIds;

    @b_2(value = "following_user_collections")
    private List<Integer> followingUserCollectionIds;

    public List<Integer> getLikedReelIds() {
        return likedReelIds;
    }

    public List<Integer> getLikedTrackIds() {
        return likedTrackIds;
    }

    /**
     * The getter adds Ids, but the field and key are userCollections and user_collections.
     */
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
