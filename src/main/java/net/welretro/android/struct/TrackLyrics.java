/*
 * Holds a track's lyric flags, read from JSON by Gson, and passes them between Android components
 * as a Parcelable. The Parcel constructor must read the fields in exactly the order writeToParcel
 * writes them: the title string, then the limitation-box byte, then the has-lyric byte.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TrackLyrics implements Parcelable {
    @SerializedName("type_title")
    private String typeTitle;
    @SerializedName("show_limitation_box")
    private boolean showLimitationBox;
    @SerializedName("has_lyric")
    private boolean hasLyric;

    public TrackLyrics(Parcel in) {
        typeTitle = in.readString();
        // Each boolean travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        showLimitationBox = in.readByte() != 0;
        hasLyric = in.readByte() != 0;
    }

    public static final Creator<TrackLyrics> CREATOR = new Creator<TrackLyrics>() {
        @Override
        public TrackLyrics createFromParcel(Parcel in) {
            return new TrackLyrics(in);
        }

        @Override
        public TrackLyrics[] newArray(int size) {
            return new TrackLyrics[size];
        }
    };

    public String getTypeTitle() {
        return typeTitle;
    }

    public boolean isHasLyric() {
        return hasLyric;
    }

    public boolean isShowLimitationBox() {
        return showLimitationBox;
    }

    /**
     * This is the only setter, so showLimitationBox is the only field that can change after
     * parsing.
     */
    public void setShowLimitationBox(boolean showLimitationBox) {
        this.showLimitationBox = showLimitationBox;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(typeTitle);
        dest.writeByte((byte) (showLimitationBox ? 1 : 0));
        dest.writeByte((byte) (hasLyric ? 1 : 0));
    }

    /** The lyric exists for the track, so the player list shows its lyrics box. */
    public boolean isLimited() {
        // Returns the same flag as isHasLyric.
        return hasLyric;
    }

    /** The lyric is held back from this user: the box shows the get-premium card instead. */
    public boolean isPremium() {
        // Returns the same flag as isShowLimitationBox.
        return showLimitationBox;
    }
}
