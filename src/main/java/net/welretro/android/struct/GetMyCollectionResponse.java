/*
 * Carries a list of UserCollection items plus an end flag, filled by Gson from JSON or rebuilt
 * from an Android Parcel. writeToParcel and the Parcel constructor must handle the list first and
 * the flag second, in the same order.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetMyCollectionResponse implements Parcelable {

    public static final Creator<GetMyCollectionResponse> CREATOR = new Creator<GetMyCollectionResponse>() {
        @Override
        public GetMyCollectionResponse createFromParcel(Parcel in) {
            return new GetMyCollectionResponse(in);
        }

        @Override
        public GetMyCollectionResponse[] newArray(int size) {
            return new GetMyCollectionResponse[size];
        }
    };
    @SerializedName("end")
    private boolean end;
    @SerializedName("user_collections")
    private List<UserCollection> userCollections;

    public GetMyCollectionResponse(Parcel in) {
        userCollections = in.createTypedArrayList(UserCollection.CREATOR);
        // The boolean travels as one byte: writeToParcel writes 1 for true and 0 for false, and
        // any nonzero byte reads back as true.
        end = in.readByte() != 0;
    }

    public List<UserCollection> getUserCollections() {
        return userCollections;
    }

    public boolean isEnd() {
        return end;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(userCollections);
        parcel.writeByte((byte) (end ? 1 : 0));
    }
}
