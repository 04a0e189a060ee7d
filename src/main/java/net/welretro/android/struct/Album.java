/*
 * Album summary filled by Gson from JSON and passed between Android components as a Parcelable;
 * Album(Parcel) and writeToParcel copy the same six fields in the same order, and getImage and
 * getImageUrl both run the stored cover string through AppUtils.ensureValidUrl on each read.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import utils.AppUtils;

public final class Album implements Parcelable {
    public static final Creator<Album> CREATOR = new Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel parcel) {
            return new Album(parcel);
        }

        @Override
        public Album[] newArray(int i) {
            return new Album[i];
        }
    };
    @SerializedName("artists")
    ArrayList<Artist> artists;
    @SerializedName("id")
    private int albumId;
    @SerializedName("artist_name")
    private String artistName;
    @SerializedName("image")
    private String imageUrl;
    @SerializedName("title")
    private String title;
    @SerializedName("tracks_count")
    private int tracksCount;

    /**
     * Leaves every field at its default, 0 or null, until deserialization fills it.
     */
    public Album() {

    }

    public final ArrayList<Artist> getArtists() {
        return artists;
    }

    public final int getAlbumId() {
        return albumId;
    }

    @Nullable
    /**
     * The album's id and cover under the names the album page reads.
     */
    public final int getId() {
        return getAlbumId();
    }

    public final String getImage() {
        return getImageUrl();
    }

    public final String getImageUrl() {
        return AppUtils.ensureValidUrl(imageUrl);
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final int getTracksCount() {
        return tracksCount;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(albumId);
        // Writes the raw field, so getImageUrl applies ensureValidUrl again after unparcelling.
        dest.writeString(imageUrl);
        dest.writeString(title);
        dest.writeInt(tracksCount);
        dest.writeString(artistName);
        dest.writeTypedList(artists);
    }

    public Album(Parcel in) {
        albumId = in.readInt();
        imageUrl = in.readString();
        title = in.readString();
        tracksCount = in.readInt();
        artistName = in.readString();
        // A null list written by writeTypedList is read back as null, not as an empty list.
        artists = in.createTypedArrayList(Artist.CREATOR);
    }
}
