/*
 * Holds two lyric-limitation texts, taken from the full_screen_text and player_text JSON keys,
 * plus a rowId with no JSON key. The object can move between Android components as a Parcelable or
 * through Java serialization. writeToParcel writes rowId, fullScreenText and playerText, and the
 * Parcel constructor reads them back in exactly that order, because a Parcel carries no field
 * names.
 */
package net.welretro.android.struct.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class LyricLimitationData implements Parcelable, Serializable {
    private int rowId;

    @SerializedName("full_screen_text")
    private String fullScreenText;

    @SerializedName("player_text")
    private String playerText;

    public String getFullScreenText() {
        return fullScreenText;
    }

    public void setFullScreenText(String fullScreenText) {
        this.fullScreenText = fullScreenText;
    }

    public String getPlayerText() {
        return playerText;
    }

    public void setPlayerText(String playerText) {
        this.playerText = playerText;
    }

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.rowId);
        dest.writeString(this.fullScreenText);
        // A null text is written as a null string and readString returns null for it, so absent
        // texts survive the round trip.
        dest.writeString(this.playerText);
    }

    public LyricLimitationData() {
    }

    public LyricLimitationData(Parcel in) {
        this.rowId = in.readInt();
        this.fullScreenText = in.readString();
        this.playerText = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild the object from a
     * Parcel; newArray returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<LyricLimitationData> CREATOR = new Parcelable.Creator<LyricLimitationData>() {
        @Override
        public LyricLimitationData createFromParcel(Parcel source) {
            return new LyricLimitationData(source);
        }

        @Override
        public LyricLimitationData[] newArray(int size) {
            return new LyricLimitationData[size];
        }
    };
}
