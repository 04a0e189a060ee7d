/*
 * Playlist summary holding id, title, cover images, track count and updated days, which Gson fills
 * from JSON and Android passes as a Parcelable. The image getters return the stored URL through
 * AppUtils.ensureValidUrl while the parcel carries the raw strings, and title and track count are
 * the only fields with setters.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import utils.AppUtils;

public final class PlaylistInfo implements Parcelable {
    public static final Creator<PlaylistInfo> CREATOR = new Creator<PlaylistInfo>() {
        @Override
        public PlaylistInfo createFromParcel(Parcel parcel) {
            return new PlaylistInfo(parcel);
        }

        @Override
        public PlaylistInfo[] newArray(int i) {
            return new PlaylistInfo[i];
        }
    };
    @SerializedName("id")
    private int collectionId;
    @Nullable
    @SerializedName("image")
    private String imageUrl;
    @SerializedName("image_large")
    private String imageLargeUrl;
    @SerializedName("title")
    private String title;
    @SerializedName("updated_days")
    private int updatedDays;
    @SerializedName("tracks_count")
    private int tracksCount;

    /**
     * Reads imageUrl, updatedDays, collectionId, title, imageLargeUrl, tracksCount, the order
     * writeToParcel writes them; reordering either side alone shifts every later value.
     */
    public PlaylistInfo(Parcel in) {
        imageUrl = in.readString();
        updatedDays = in.readInt();
        collectionId = in.readInt();
        title = in.readString();
        imageLargeUrl = in.readString();
        tracksCount = in.readInt();
    }

    public int getCollectionId() {
        return collectionId;
    }

    @Nullable
    public String getImageUrl() {
        return AppUtils.ensureValidUrl(imageUrl);
    }

    @Nullable
    public String getImageLargeUrl() {
        return AppUtils.ensureValidUrl(imageLargeUrl);
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getTracksCount() {
        return tracksCount;
    }

    /**
     * Boxes the primitive, so the result is never null; an absent key reads as 0.
     */
    public Integer getUpdatedDays() {
        return updatedDays;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * No range check; negative values are stored as given.
     */
    public void setTracksCount(int tracksCount) {
        this.tracksCount = tracksCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Raw image strings are written, so ensureValidUrl is applied again after unparcelling.
        dest.writeString(imageUrl);
        dest.writeInt(updatedDays);
        dest.writeInt(collectionId);
        dest.writeString(title);
        dest.writeString(imageLargeUrl);
        dest.writeInt(tracksCount);
    }
}
