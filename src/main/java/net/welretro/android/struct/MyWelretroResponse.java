/*
 * Response read by Gson that holds a list of generated collections, a list of user activity
 * options and one banners object. The getters return exactly what was deserialized, so a missing
 * key yields null rather than an empty list.
 */
package net.welretro.android.struct;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MyWelretroResponse {
    @SerializedName("generated_collections")
    private List<Collection> generatedCollections;
    @SerializedName("user_activity_options")
    private List<UserActivityOption> userActivityOptions;
    @SerializedName("user_published_tracks_banners")
    private UserPublishedTracksBanners userPublishedTracksBanners;

    public List<Collection> getGeneratedCollections() {
        return generatedCollections;
    }

    public List<UserActivityOption> getUserActivityOptions() {
        return userActivityOptions;
    }

    public UserPublishedTracksBanners getUserPublishedTracksBanners() {
        return userPublishedTracksBanners;
    }
}
