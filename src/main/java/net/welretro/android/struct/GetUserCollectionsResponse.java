/*
 * A page of UserCollection entries plus an end flag, built by Gson from JSON and also passable
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel must keep
 * the same field order, the list first and then the flag, or the flag would be read from the wrong
 * bytes.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetUserCollectionsResponse implements Parcelable {

    @SerializedName(value = "user_collections")
    private List<UserCollection> userCollections;

    @SerializedName(value = "end")
    private boolean end;

    public List<UserCollection> getUserCollections() {
        return userCollections;
    }

    public boolean isEnd() {
        return end;
    }

    public GetUserCollectionsResponse(Parcel in) {
        // Uses UserCollection.CREATOR to rebuild each element, and a list written as null comes
        // back null.
        userCollections = in.createTypedArrayList(UserCollection.CREATOR);
        end = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(userCollections);
        // The flag is stored as one byte, 1 for true and 0 for false, and the constructor reads
        // any nonzero byte back as true.
        dest.writeByte((byte) (end ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetUserCollectionsResponse> CREATOR = new Creator<GetUserCollectionsResponse>() {
        @Override
        public GetUserCollectionsResponse createFromParcel(Parcel in) {
            return new GetUserCollectionsResponse(in);
        }

        @Override
        public GetUserCollectionsResponse[] newArray(int size) {
            return new GetUserCollectionsResponse[size];
        }
    };
}
