/*
 * Track type details parsed by Gson, a title plus limitation-box and lyric flags, passed between
 * components as a Parcelable. The Parcel constructor reads the string and then the two flag bytes
 * in the order writeToParcel writes them. Swapping the two flag lines in only one of the methods
 * would swap their meanings.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class TrackTypeInfo
        implements Parcelable
{
    @SerializedName("type_title")
    private String typeTitle;
    @SerializedName("show_limitation_box")
    private boolean showLimitationBox;
    @SerializedName("has_lyric")
    private boolean hasLyric;

    public TrackTypeInfo(Parcel in) {
        typeTitle = in.readString();
        // Each flag is one byte: 1 or 0 when written, and any non-zero byte reads as true.
        showLimitationBox = in.readByte() != 0;
        hasLyric = in.readByte() != 0;
    }

    public static final Creator<TrackTypeInfo> CREATOR = new Creator<TrackTypeInfo>() {

        public final TrackTypeInfo createFromParcel(Parcel in) {
            return new TrackTypeInfo(in);
        }

        public final TrackTypeInfo[] newArray(int size) {
            return new TrackTypeInfo[size];
        }
    };

    public final String getTypeTitle() {
        return typeTitle;
    }

    /**
     * Returns the "has_lyric" key as parsed.
     */
    public final boolean hasLyric() {
        return hasLyric;
    }

    public final boolean isShowLimitationBox() {
        return showLimitationBox;
    }

    public final int describeContents() {
        return 0;
    }

    /**
     * Mirror of the Parcel constructor; flags is unused since nothing nested is written.
     */
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(typeTitle);
        dest.writeByte(showLimitationBox ? (byte) 1 : (byte) 0);
        dest.writeByte(hasLyric ? (byte) 1 : (byte) 0);
    }
}
