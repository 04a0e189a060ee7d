/*
 * Holds a share Title and Description, read by Gson or rebuilt from a Parcel, and also usable
 * through Java serialization. The two fields are final and have no setters, so an instance is
 * fixed once built.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ShareText implements Parcelable, Serializable {

    @SerializedName("title")
    private final Title title;
    @SerializedName("description")
    private final Description description;

    /**
     * Reads description before title, the reverse of the declarations but the same order
     * writeToParcel uses. Each object is read with its own class loader.
     */
    public ShareText(Parcel in) {
        description = in.readParcelable(Description.class.getClassLoader());
        title = in.readParcelable(Title.class.getClassLoader());
    }

    public static final Creator<ShareText> CREATOR = new Creator<ShareText>() {
        @Override
        public ShareText createFromParcel(Parcel in) {
            return new ShareText(in);
        }

        @Override
        public ShareText[] newArray(int size) {
            return new ShareText[size];
        }
    };

    public Description getDescription() {
        return description;
    }

    public Title getTitle() {
        return title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(description, flags);
        dest.writeParcelable(title, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
