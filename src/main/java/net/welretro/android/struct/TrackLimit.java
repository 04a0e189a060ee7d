/*
 * Carries a limit notice for a track: whether the limit applies, the message to show and a button
 * label. It is read from JSON through Gson and parceled inside Track.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TrackLimit implements Parcelable {

    @SerializedName("is_limit")
    private boolean isLimit;
    @SerializedName("message")
    private String message;
    @SerializedName("btn_text")
    private String btnText;

    /**
     * Reads the flag byte, then the message, then the button text, the order writeToParcel uses. A
     * string written as null is read back as null.
     */
    public TrackLimit(Parcel in) {
        isLimit = in.readByte() != 0;
        message = in.readString();
        btnText = in.readString();
    }

    public String getBtnText() {
        return btnText;
    }

    public String getMessage() {
        return message;
    }

    public boolean isLimit() {
        return isLimit;
    }

    public static final Creator<TrackLimit> CREATOR = new Creator<TrackLimit>() {
        @Override
        public TrackLimit createFromParcel(Parcel in) {
            return new TrackLimit(in);
        }

        @Override
        public TrackLimit[] newArray(int size) {
            return new TrackLimit[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isLimit ? 1 : 0));
        dest.writeString(message);
        dest.writeString(btnText);
    }

}
