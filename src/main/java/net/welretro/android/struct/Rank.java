/*
 * Holds a rank that Gson reads from JSON under the annotated keys: a position and a total, both
 * kept as strings, plus a locked flag. It can move between Android components as a Parcelable, or
 * be passed through Java serialization.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Rank implements Parcelable, Serializable {

    @SerializedName("position")
    private String position;
    @SerializedName("total")
    private String total;
    @SerializedName("locked")
    private boolean locked;

    /**
     * Reads total, then the locked byte, then position. This must be the same order that
     * writeToParcel writes, or the two strings come back swapped.
     */
    public Rank(Parcel in) {
        total = in.readString();
        locked = in.readByte()!= 0;
        position = in.readString();
    }

    public static final Creator<Rank> CREATOR = new Creator<Rank>() {
        @Override
        public Rank createFromParcel(Parcel in) {
            return new Rank(in);
        }

        @Override
        public Rank[] newArray(int size) {
            return new Rank[size];
        }
    };

    public String getPosition() {
        return position;
    }

    public String getTotal() {
        return total;
    }

    public boolean isLocked() {
        return locked;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(total);
        // Stores the flag as one byte, 1 for true and 0 for false. The parcel constructor treats
        // any non-zero byte as true.
        dest.writeByte((byte) (locked ? 1 : 0));
        dest.writeString(position);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
