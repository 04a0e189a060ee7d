/*
 * Holds one statistic's title and value as strings, with a locked flag, read by Gson. It is passed
 * as a Parcelable or through Java serialization.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Statistic implements Parcelable, Serializable {

    @SerializedName("title")
    private String title;
    @SerializedName("value")
    private String value;
    @SerializedName("locked")
    private boolean locked;

    /**
     * Reads the locked byte first, then title and value. This matches writeToParcel, and a
     * non-zero byte is read as locked.
     */
    public Statistic(Parcel in) {
        locked = in.readByte() != 0;
        title = in.readString();
        value = in.readString();
    }

    public static final Creator<Statistic> CREATOR = new Creator<Statistic>() {
        @Override
        public Statistic createFromParcel(Parcel in) {
            return new Statistic(in);
        }

        @Override
        public Statistic[] newArray(int size) {
            return new Statistic[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public boolean isLocked() {
        return locked;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag goes first as a single byte, 1 or 0. Moving it would make the parcel
        // constructor read a string where it expects the byte.
        dest.writeByte((byte) (locked ? 1 : 0));
        dest.writeString(title);
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
