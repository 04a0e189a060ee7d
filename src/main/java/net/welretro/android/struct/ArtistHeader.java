/*
 * Holds titles and image strings that Gson reads from JSON for four artist groups: Persian,
 * foreign, followed and recently visited. Each group has one title field and one image field, and
 * every accessor just gets or sets that field.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class ArtistHeader {
    @SerializedName("persian_artists_title")
    private String persianArtistsTitle;

    @SerializedName("foreign_artists_title")
    private String foreignArtistsTitle;

    @SerializedName("followed_artists_title")
    private String followedArtistsTitle;

    /**
     * The Java name drops "visited": the key "recently_visited_artists_title" fills
     * recentlyArtistsTitle. Renaming the field keeps the mapping intact, but changing the
     * annotation breaks it.
     */
    @SerializedName("recently_visited_artists_title")
    private String recentlyArtistsTitle;

    /**
     * Image fields hold whatever string the JSON gives; nothing here loads, checks or resolves
     * them.
     */
    @SerializedName("persian_artists_image")
    private String persianArtistsImage;

    @SerializedName("foreign_artists_image")
    private String foreignArtistsImage;

    @SerializedName("followed_artists_image")
    private String followedArtistsImage;

    /**
     * The same shortening applies as for the title: "recently_visited_artists_image" fills
     * recentlyArtistsImage, which getRecentlyArtistsImage returns.
     */
    @SerializedName("recently_visited_artists_image")
    private String recentlyArtistsImage;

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

    public String getRecentlyArtistsImage() {
        return recentlyArtistsImage;
    }

    public String getRecentlyArtistsTitle() {
        return recentlyArtistsTitle;
    }

    /**
     * Each setter replaces a single field, so setting a title does not touch the matching image.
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

    public void setRecentlyArtistsImage(String recentlyArtistsImage) {
        this.recentlyArtistsImage = recentlyArtistsImage;
    }

    public void setRecentlyArtistsTitle(String recentlyArtistsTitle) {
        this.recentlyArtistsTitle = recentlyArtistsTitle;
    }
}
