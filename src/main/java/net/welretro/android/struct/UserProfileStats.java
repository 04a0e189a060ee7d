/*
 * Gson model of a user's profile counts with a CollectionSummary list and a BannerSection for
 * published tracks; getters return the fields as stored.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class UserProfileStats {
    /**
     * Each count is an int that stays 0 when its key is missing, so a missing count and a real
     * zero read the same.
     */
    @SerializedName("followed_artists_count")
    private int followedArtistsCount;

    @SerializedName("followed_collections_count")
    private int followedCollectionsCount;

    /**
     * Null, not empty, when generated_collections is absent, and the getter returns this same list
     * rather than a copy.
     */
    @SerializedName("generated_collections")
    private List<CollectionSummary> generatedCollections;

    @SerializedName("liked_tracks_count")
    private int likedTracksCount;

    @SerializedName("user_collections_count")
    private int userCollectionsCount;

    @SerializedName("user_published_tracks_count")
    private int userPublishedTracksCount;

    @SerializedName("user_published_tracks_banners")
    private BannerSection userPublishedTracksBanners;

    public final BannerSection getUserPublishedTracksBanners() {
        return this.userPublishedTracksBanners;
    }

    public final int getFollowedArtistsCount() {
        return this.followedArtistsCount;
    }

    public final int getFollowedCollectionsCount() {
        return this.followedCollectionsCount;
    }

    public final List<CollectionSummary> getGeneratedCollections() {
        return this.generatedCollections;
    }

    public final int getLikedTracksCount() {
        return this.likedTracksCount;
    }

    public final int getUserCollectionsCount() {
        return this.userCollectionsCount;
    }

    public final int getUserPublishedTracksCount() {
        return this.userPublishedTracksCount;
    }
}
