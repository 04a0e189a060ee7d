/*
 * Holds a colour choice with id and title, read by Gson and passed as a Parcelable in the order
 * color, id, title.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class ColorOption implements Parcelable {
    /**
     * The Creator has no type argument, so newArray overrides the erased Object[] signature; the
     * array it builds is still a ColorOption[].
     */
    public static final Creator<ColorOption> CREATOR = new Creator() {
        public ColorOption createFromParcel(Parcel parcel) {
            return new ColorOption(parcel);
        }

        public Object[] newArray(int i) {
            return new ColorOption[i];
        }
    };

    @SerializedName("color")
    private String color;

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    /**
     * Reads string, int, string to mirror writeToParcel; id is 0 when Gson found no id key.
     */
    public ColorOption(Parcel parcel) {
        this.color = parcel.readString();
        this.id = parcel.readInt();
        this.title = parcel.readString();
    }

    public final String getColor() {
        return this.color;
    }

    public final String getTitle() {
        return this.title;
    }

    /** getTitle under the name the older ticket list rows call. */
    public final String getLabel() {
        return getTitle();
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.color);
        parcel.writeInt(this.id);
        parcel.writeString(this.title);
    }
}
