/*
 * A title and colour pair describing a gift's state, filled by Gson and carried inside Gift's
 * parcel through writeParcelable. writeToParcel writes the title and then the colour, and the
 * Parcel constructor reads them back in that same order.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class GiftStatus implements Parcelable, Serializable {

    /**
     * Package-private and also given public setters, so code can change either value after
     * parsing.
     */
    @SerializedName("title")
    String title ;

    @SerializedName("color")
    String color ;

    public GiftStatus(Parcel in) {
        title = in.readString();
        color = in.readString();
    }

    public static final Creator<GiftStatus> CREATOR = new Creator<GiftStatus>() {
        @Override
        public GiftStatus createFromParcel(Parcel in) {
            return new GiftStatus(in);
        }

        @Override
        public GiftStatus[] newArray(int size) {
            return new GiftStatus[size];
        }
    };

    public String getColor() {
        return color;
    }

    public String getTitle() {
        return title;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(color);
    }
}
