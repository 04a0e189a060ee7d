/*
 * One page of user collections, a PlaylistInfo list plus an end flag from the end key, made
 * Parcelable so the page can be handed to another component intact.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class CollectionPage implements Parcelable {
    public static final Creator<CollectionPage> CREATOR = new Creator<CollectionPage>() {
        @Override
        public CollectionPage createFromParcel(Parcel parcel) {
            return new CollectionPage(parcel);
        }

        @Override
        public CollectionPage[] newArray(int i) {
            return new CollectionPage[i];
        }
    };
    @SerializedName("user_collections")
    private List<PlaylistInfo> collections;
    @SerializedName("end")
    private boolean endReached;

    public CollectionPage(Parcel in) {
        collections = in.createTypedArrayList(PlaylistInfo.CREATOR);
        // The flag travels as one byte, 1 for true and 0 for false, matching writeToParcel; the
        // list is read first because it is written first.
        endReached = in.readByte() != 0;
    }

    public List<PlaylistInfo> getCollections() {
        return collections;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(collections);
        dest.writeByte((byte) (endReached ? 1 : 0));
    }
}
