/*
 * Carries a title, a title color string and a background flag, which Gson fills from JSON and
 * which Android components can pass between them as a Parcelable. The Parcel constructor and
 * writeToParcel must handle the three fields in the same order (string, string, byte), or values
 * land in the wrong fields.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserTastesMetaData implements Parcelable {
    @SerializedName("title_color")
    private String titleColor;

    @SerializedName("title")
    private String title;

    @SerializedName("has_background")
    private boolean hasBackground;

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public boolean isHasBackground() {
        return hasBackground;
    }

    public UserTastesMetaData(Parcel in) {
        titleColor = in.readString();
        title = in.readString();
        // The flag travels as one byte: writeToParcel stores 1 or 0, and any nonzero byte reads
        // back as true.
        hasBackground = in.readByte() != 0;
    }

    public static final Creator<UserTastesMetaData> CREATOR = new Creator<UserTastesMetaData>() {
        @Override
        public UserTastesMetaData createFromParcel(Parcel in) {
            return new UserTastesMetaData(in);
        }

        @Override
        public UserTastesMetaData[] newArray(int size) {
            return new UserTastesMetaData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(titleColor);
        dest.writeString(title);
        dest.writeByte((byte) (hasBackground ? 1 : 0));
    }
}
