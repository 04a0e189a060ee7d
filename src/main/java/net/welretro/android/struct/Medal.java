/*
 * Holds one medal that Gson parses, including a nested Progress, and can carry it through a
 * Parcel. writeToParcel writes title, description, image, the completed flag as a byte and then
 * progress; the Parcel constructor reads them back in that same order, so both must change
 * together.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Medal implements Parcelable {

    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("image")
    private String image;
    @SerializedName("is_completed")
    private boolean isCompleted;
    @SerializedName("progress")
    private Progress progress;

    /**
     * Gson uses this no-arg constructor; without it, the only constructor left would need a
     * Parcel.
     */
    public Medal() {
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public Progress getProgress() {
        return progress;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.image);
        dest.writeByte(this.isCompleted ? (byte) 1 : (byte) 0);
        // writeParcelable records the Progress class name, and a null progress is written as a
        // null marker and read back as null.
        dest.writeParcelable(this.progress, flags);
    }

    public Medal(Parcel in) {
        this.title = in.readString();
        this.description = in.readString();
        this.image = in.readString();
        this.isCompleted = in.readByte() != 0;
        // Progress's class loader lets readParcelable locate that class when it rebuilds the
        // nested object.
        this.progress = in.readParcelable(Progress.class.getClassLoader());
    }

    public static final Parcelable.Creator<Medal> CREATOR = new Parcelable.Creator<Medal>() {
        @Override
        public Medal createFromParcel(Parcel source) {
            return new Medal(source);
        }

        @Override
        public Medal[] newArray(int size) {
            return new Medal[size];
        }
    };
}
