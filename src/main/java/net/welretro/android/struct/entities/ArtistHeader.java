/*
 * Groups image and title strings for four artist listings (foreign, Persian, followed and recently
 * visited), plus a row id that has no JSON annotation. Gson fills the eight strings from their
 * annotated keys, and the class can also be parceled or serialized. The Parcel constructor and
 * writeToParcel share one fixed order: rowId, then foreign image, Persian image, foreign title,
 * followed title, followed image, Persian title, recently visited title and recently visited
 * image.
 */
package net.welretro.android.struct.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ArtistHeader implements Parcelable, Serializable {
    private int rowId;

    @SerializedName("foreign_artists_image")
    private String foreignArtistsImage;

    @SerializedName("persian_artists_image")
    private String persianArtistsImage;

    @SerializedName(value = "foreign_artists_title")
    private String foreignArtistsTitle;

    @SerializedName(value = "followed_artists_title")
    private String followedArtistsTitle;

    @SerializedName(value = "followed_artists_image")
    private String followedArtistsImage;

    @SerializedName(value = "persian_artists_title")
    private String persianArtistsTitle;

    /**
     * The field names drop the word visited that the JSON keys keep, so recentlyArtistsTitle and
     * recentlyArtistsImage come from the recently_visited keys.
     */
    @SerializedName(value = "recently_visited_artists_title")
    private String recentlyArtistsTitle;

    @SerializedName(value = "recently_visited_artists_image")
    private String recentlyArtistsImage;

    public ArtistHeader() {

    }

    /**
     * Reads in the order writeToParcel writes, which is not grouped by artist kind; because all
     * eight values are Strings, swapping two adjacent reads raises no error and quietly moves a
     * value into the wrong field.
     */
    public ArtistHeader(Parcel in) {
        rowId = in.readInt();
        foreignArtistsImage = in.readString();
        persianArtistsImage = in.readString();
        foreignArtistsTitle = in.readString();
        followedArtistsTitle = in.readString();
        followedArtistsImage = in.readString();
        persianArtistsTitle = in.readString();
        recentlyArtistsTitle = in.readString();
        recentlyArtistsImage = in.readString();
    }

    public static final Creator<ArtistHeader> CREATOR = new Creator<ArtistHeader>() {
        @Override
        public ArtistHeader createFromParcel(Parcel in) {
            return new ArtistHeader(in);
        }

        @Override
        public ArtistHeader[] newArray(int size) {
            return new ArtistHeader[size];
        }
    };

    /**
     * Getters return the stored strings as they are; any key missing from the JSON leaves its
     * value null.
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

    public String getRecentlyArtistsImage() {
        return recentlyArtistsImage;
    }

    public String getRecentlyArtistsTitle() {
        return recentlyArtistsTitle;
    }

    public int getRowId() {
        return rowId;
    }

    /**
     * Each setter replaces one string and does no checks, so null and empty values are stored as
     * given.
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

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Adding a field needs a write here and a read at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(rowId);
        dest.writeString(foreignArtistsImage);
        dest.writeString(persianArtistsImage);
        dest.writeString(foreignArtistsTitle);
        dest.writeString(followedArtistsTitle);
        dest.writeString(followedArtistsImage);
        dest.writeString(persianArtistsTitle);
        dest.writeString(recentlyArtistsTitle);
        dest.writeString(recentlyArtistsImage);
    }
}
