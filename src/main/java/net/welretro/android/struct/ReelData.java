/*
 * Pairs a GIF string with an Action, read by Gson and passed between Android components as a
 * Parcelable.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ReelData implements Parcelable {
    @SerializedName("gif")
    private String gif;
    @SerializedName("action")
    private Action action;

    /**
     * Reads gif then action, the same order writeToParcel writes. Action is read with its own
     * class loader, so a null action written by writeParcelable returns as null.
     */
    public ReelData(Parcel in) {
        gif = in.readString();
        action = in.readParcelable(Action.class.getClassLoader());
    }

    public static final Creator<ReelData> CREATOR = new Creator<ReelData>() {
        @Override
        public ReelData createFromParcel(Parcel in) {
            return new ReelData(in);
        }

        @Override
        public ReelData[] newArray(int size) {
            return new ReelData[size];
        }
    };

    public Action getAction() {
        return action;
    }

    public String getGif() {
        return gif;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gif);
        dest.writeParcelable(action, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
