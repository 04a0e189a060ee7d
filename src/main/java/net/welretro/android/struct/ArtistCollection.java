/*
 * Artist collection read from JSON by Gson and passed between Android components as a Parcelable.
 * The Parcel constructor and writeToParcel must handle the five fields in the same order: artists,
 * end, id, title, image. Changing one side without the other corrupts every field read after the
 * change.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import utils.AppUtils;

public final class ArtistCollection implements Parcelable {

    @SerializedName("artists")
    private ArrayList<Artist> artists;

    @SerializedName("end")
    private boolean end;
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("image")
    private String image;

    public ArtistCollection(Parcel in) {
        artists = in.createTypedArrayList(Artist.CREATOR);
        // The end flag travels as one byte, and any nonzero byte reads back as true.
        end = in.readByte() != 0;
        id = in.readInt();
        title = in.readString();
        image = in.readString();
    }

    public static final Creator<ArtistCollection> CREATOR = new Creator<ArtistCollection>() {
        @Override
        public ArtistCollection createFromParcel(Parcel in) {
            return new ArtistCollection(in);
        }

        @Override
        public ArtistCollection[] newArray(int size) {
            return new ArtistCollection[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getImage() {
        // The raw image string goes through AppUtils.ensureValidUrl on every call, while the field
        // and the parcel keep the unconverted value.
        return AppUtils.ensureValidUrl(image);
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(artists);
        parcel.writeByte((byte) (end ? 1 : 0));
        parcel.writeInt(id);
        parcel.writeString(title);
        parcel.writeString(image);
    }
}
