/*
 * Pairs a TextWithDecorators description with a DecoratedText title, built from JSON or from a
 * Parcel and carried as Parcelable or Serializable.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class DescriptionTitle implements Parcelable, Serializable {
    public static final Creator<DescriptionTitle> CREATOR = new Creator<DescriptionTitle>() {
        @Override
        public DescriptionTitle createFromParcel(Parcel parcel) {
            return new DescriptionTitle(parcel);
        }

        @Override
        public DescriptionTitle[] newArray(int i) {
            return new DescriptionTitle[i];
        }
    };
    @SerializedName("description")
    private final TextWithDecorators description;
    @SerializedName("title")
    private final DecoratedText title;

    /**
     * Reads description before title, the order writeToParcel writes them; each read passes the
     * nested type's own class loader so the Parcel can find its CREATOR.
     */
    public DescriptionTitle(@NonNull Parcel parcel) {
        description = parcel.readParcelable(TextWithDecorators.class.getClassLoader());
        title = parcel.readParcelable(DecoratedText.class.getClassLoader());
    }

    public final TextWithDecorators getDescription() {
        return description;
    }

    public final DecoratedText getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Either value may be null; writeParcelable records the null and readParcelable returns it
        // as null.
        dest.writeParcelable(description, flags);
        dest.writeParcelable(title, flags);
    }
}
