/*
 * Limit flag with a message, parsed by Gson from "is_limit" and "message" and passed as a
 * Parcelable. The Parcel constructor reads the flag byte and then the string, in the order
 * writeToParcel writes them.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class LimitStatus
        implements Parcelable
{
    @SerializedName("is_limit")
    private boolean limit;
    @SerializedName("message")
    private String message;

    public LimitStatus(Parcel in) {
        this.limit = in.readByte() != 0;
        this.message = in.readString();
    }

    public static final Creator<LimitStatus> CREATOR = new Creator<LimitStatus>() {

        public final LimitStatus createFromParcel(Parcel in) {
            return new LimitStatus(in);
        }

        public final LimitStatus[] newArray(int size) {
            return new LimitStatus[size];
        }
    };

    public final String getMessage() {
        return this.message;
    }

    public final boolean isLimit() {
        return this.limit;
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        // True is written as 1 and false as 0; the constructor treats any non-zero byte as true.
        dest.writeByte(this.limit ? (byte) 1 : (byte) 0);
        dest.writeString(this.message);
    }
}
