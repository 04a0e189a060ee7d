/*
 * Title and color label read from JSON. It can travel both as a Parcelable and through Java
 * serialization.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Badge implements Parcelable, Serializable {

    @SerializedName("title")
    String title;

    @SerializedName("color")
    String color;

    /**
     * Reads title, then color, in the same order writeToParcel writes them. Swapping either side
     * would swap the two strings.
     */
    public Badge(Parcel in) {
        title = in.readString();
        color = in.readString();
    }

    public static final Creator<Badge> CREATOR = new Creator<Badge>() {
        @Override
        public Badge createFromParcel(Parcel in) {
            return new Badge(in);
        }

        @Override
        public Badge[] newArray(int size) {
            return new Badge[size];
        }
    };

    /**
     * The color string is returned exactly as parsed, with no format check here.
     */
    public String getColor() {
        return color;
    }

    public String getTitle() {
        return title;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeString(color);
    }
}
