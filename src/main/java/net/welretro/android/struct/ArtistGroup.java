/*
 * Groups artists under an id, a title and an image, and adds an end flag for paging, all filled
 * from JSON by Gson and carried through Parcels. getImage resolves the stored raw image through
 * AppUtils.resolveImageUrl, while the parcel keeps the raw value. The artist list is parcelled as
 * a typed list, using Artist.CREATOR for each element.
 */
package net.welretro.android.struct;

import app.callbacks.AppUtils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ArtistGroup implements Parcelable {

    @SerializedName(value = "artists")
    private ArrayList<Artist>artists;

    @SerializedName(value = "end")
    private boolean end;

    @SerializedName(value = "id")
    private int id;

    @SerializedName(value = "title")
    private String title;

    @SerializedName(value = "image")
    private String image;

    /**
     * Returns the stored list itself, so changes made by the caller affect this group.
     */
    public ArrayList<Artist> getArtists() {
        return artists;
    }

    public boolean isEnd() {
        return end;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return AppUtils.resolveImageUrl(image);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // writeTypedList writes -1 for a null list and otherwise writes the count followed by each
        // Artist; createTypedArrayList turns -1 back into null.
        dest.writeTypedList(artists);
        dest.writeByte((byte) (end ? 1 : 0));
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(image);
    }

    /**
     * The only declared constructor; it reads the list, end, id, title and image in the order they
     * were written.
     */
    public ArtistGroup(Parcel in)
    {
        // Uses Artist.CREATOR to rebuild each element of the list.
        artists=in.createTypedArrayList(Artist.CREATOR);
        end= in.readByte() != 0;
        id=in.readInt();
        title= in.readString();
        image=in.readString();
    }

    public static final Creator<ArtistGroup> CREATOR = new Creator<ArtistGroup>()
    {
        public ArtistGroup createFromParcel(Parcel source)
        {
            return new ArtistGroup(source);
        }

        public ArtistGroup[] newArray(int size)
        {
            return new ArtistGroup[size];
        }
    };
}
