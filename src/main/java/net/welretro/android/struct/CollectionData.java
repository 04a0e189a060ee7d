/*
 * Holds a list of Collection items from "data" plus an "end" flag, filled by Gson and passed on as
 * a Parcelable; CollectionCategory embeds it under "collections".
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class CollectionData implements Parcelable {


    @SerializedName("data")
    private ArrayList<Collection> collectionList;

    @SerializedName("end")
    private boolean end;



    /**
     * Reads in the order writeToParcel writes: the typed list through Collection.CREATOR, then end
     * as one byte. writeTypedList writes a null list as a null marker, and it comes back as null.
     */
    public CollectionData(Parcel in) {
        collectionList = in.createTypedArrayList(Collection.CREATOR);
        end = in.readByte() != 0;
    }

    public static final Creator<CollectionData> CREATOR = new Creator<CollectionData>() {
        @Override
        public CollectionData createFromParcel(Parcel in) {
            return new CollectionData(in);
        }

        @Override
        public CollectionData[] newArray(int size) {
            return new CollectionData[size];
        }
    };

    public ArrayList<Collection> getCollectionList() {
        return collectionList;
    }

    public boolean isEnd() {
        return end;
    }

    public void setCollectionList(ArrayList<Collection> collectionList) {
        this.collectionList = collectionList;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(collectionList);
        dest.writeByte((byte) (end ? 1 : 0));
    }
}
