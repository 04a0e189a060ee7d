/*
 * Holds an ad-scope setting, an on/off flag and a float weight, read from JSON through Gson and
 * passed around as a Parcelable. It is also Serializable.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class TrackAdsScope implements Parcelable, Serializable {

    @SerializedName("enable")
    private boolean enable;
    @SerializedName("weight")
    private float weight;

    /**
     * Reads the flag byte and then the weight, the same order writeToParcel writes them. Any
     * nonzero byte means enabled.
     */
    public TrackAdsScope(Parcel in) {
        enable = in.readByte() != 0;
        weight = in.readFloat();
    }


    public float getWeight() {
        return weight;
    }

    public boolean isEnable() {
        return enable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (enable ? 1 : 0));
        dest.writeFloat(weight);
    }

    public static final Creator<TrackAdsScope> CREATOR = new Creator<TrackAdsScope>() {
        @Override
        public TrackAdsScope createFromParcel(Parcel in) {
            return new TrackAdsScope(in);
        }

        @Override
        public TrackAdsScope[] newArray(int size) {
            return new TrackAdsScope[size];
        }
    };
}
