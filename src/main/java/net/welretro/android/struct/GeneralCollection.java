/*
 * Describes a collection by its id, its title and two image strings. Gson fills it from JSON, and
 * the Parcel constructor and writeToParcel copy it across components.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GeneralCollection implements Parcelable {
    public static final Creator<GeneralCollection> CREATOR = new Creator<GeneralCollection>() {
        @Override
        public GeneralCollection createFromParcel(Parcel in) {
            return new GeneralCollection(in);
        }

        @Override
        public GeneralCollection[] newArray(int size) {
            return new GeneralCollection[size];
        }
    };
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("image_large")
    private String imageLarge;
    @SerializedName("image")
    private String image;

    /**
     * Leaves every field at null or 0, so code can create an instance without a Parcel. Gson can
     * also use it before setting fields from JSON.
     */
    public GeneralCollection() {

    }

    /**
     * Order is id, title, image, imageLarge, which puts image before imageLarge, unlike the field
     * declarations. writeToParcel uses the same sequence, so both must change together.
     */
    public GeneralCollection(Parcel in) {
        id = in.readInt();
        title = in.readString();
        image = in.readString();
        imageLarge = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getImageLarge() {
        return imageLarge;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(image);
        dest.writeString(imageLarge);
    }
}
