/*
 * Image string and title for each of four artist sections (followed, foreign, Persian, recently
 * visited), filled by Gson from matching snake_case JSON keys. Each section uses a pair of keys
 * ending in _image and _title. Adding a section therefore means adding two annotated fields and
 * their accessors. Unlike the image getters in ArtistCollection and DialogInfo, these getters
 * return the stored strings unchanged, without AppUtils.ensureValidUrl. The setters let code
 * replace any value after parsing.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public final class ArtistSectionLabels {

    @SerializedName("followed_artists_image")
    private String followedArtistsImage;
    @SerializedName("followed_artists_title")
    private String followedArtistsTitle;
    @SerializedName("foreign_artists_image")
    private String foreignArtistsImage;
    @SerializedName("foreign_artists_title")
    private String foreignArtistsTitle;
    @SerializedName("persian_artists_image")
    private String persianArtistsImage;
    @SerializedName("persian_artists_title")
    private String persianArtistsTitle;
    @SerializedName("recently_visited_artists_image")
    private String recentlyVisitedArtistsImage;
    @SerializedName("recently_visited_artists_title")
    private String recentlyVisitedArtistsTitle;

    /**
     * Each getter returns null for a key missing from the JSON, because Gson leaves absent fields
     * at their default.
     */
    public String getFollowedArtistsImage() {
        return followedArtistsImage;
    }

    public String getFollowedArtistsTitle() {
        return followedArtistsTitle;
    }

    public String getForeignArtistsImage() {
        return foreignArtistsImage;
    }

    public String getForeignArtistsTitle() {
        return foreignArtistsTitle;
    }

    public String getPersianArtistsImage() {
        return persianArtistsImage;
    }

    public String getPersianArtistsTitle() {
        return persianArtistsTitle;
    }

    public String getRecentlyVisitedArtistsImage() {
        return recentlyVisitedArtistsImage;
    }

    public String getRecentlyVisitedArtistsTitle() {
        return recentlyVisitedArtistsTitle;
    }

    /**
     * Setters overwrite the parsed value in place, and nothing here records whether a value came
     * from JSON or from a setter.
     */
    public void setFollowedArtistsImage(String followedArtistsImage) {
        this.followedArtistsImage = followedArtistsImage;
    }

    public void setFollowedArtistsTitle(String followedArtistsTitle) {
        this.followedArtistsTitle = followedArtistsTitle;
    }

    public void setForeignArtistsImage(String foreignArtistsImage) {
        this.foreignArtistsImage = foreignArtistsImage;
    }

    public void setForeignArtistsTitle(String foreignArtistsTitle) {
        this.foreignArtistsTitle = foreignArtistsTitle;
    }

    public void setPersianArtistsImage(String persianArtistsImage) {
        this.persianArtistsImage = persianArtistsImage;
    }

    public void setPersianArtistsTitle(String persianArtistsTitle) {
        this.persianArtistsTitle = persianArtistsTitle;
    }

    public void setRecentlyVisitedArtistsImage(String recentlyVisitedArtistsImage) {
        this.recentlyVisitedArtistsImage = recentlyVisitedArtistsImage;
    }

    public void setRecentlyVisitedArtistsTitle(String recentlyVisitedArtistsTitle) {
        this.recentlyVisitedArtistsTitle = recentlyVisitedArtistsTitle;
    }
}
