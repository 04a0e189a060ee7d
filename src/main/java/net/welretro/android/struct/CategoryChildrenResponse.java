/*
 * Holds a list of CollectionCategory children from "data" and an "end" flag, filled by Gson and
 * passed between Android components as a Parcelable. Each CollectionCategory can hold its own
 * CategoryChildrenResponse, so parceling walks the whole nested tree.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class CategoryChildrenResponse  implements Parcelable {


    @SerializedName("data")
    private ArrayList<CollectionCategory> childrenData;

    @SerializedName("end")
    private boolean end;



    /**
     * Reads the fields in the order writeToParcel writes them: the typed list first, then end as
     * one byte. Reordering either side misreads the parcel.
     */
    public CategoryChildrenResponse(Parcel in) {
        childrenData = in.createTypedArrayList(CollectionCategory.CREATOR);
        end = in.readByte() != 0;
    }

    public static final Creator<CategoryChildrenResponse> CREATOR = new Creator<CategoryChildrenResponse>() {
        @Override
        public CategoryChildrenResponse createFromParcel(Parcel in) {
            return new CategoryChildrenResponse(in);
        }

        @Override
        public CategoryChildrenResponse[] newArray(int size) {
            return new CategoryChildrenResponse[size];
        }
    };

    public ArrayList<CollectionCategory> getChildrenData() {
        return childrenData;
    }

    public boolean isEnd() {
        return end;
    }

    public void setChildrenData(ArrayList<CollectionCategory> childrenData) {
        this.childrenData = childrenData;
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
        dest.writeTypedList(childrenData);
        dest.writeByte((byte) (end ? 1 : 0));
    }

}
