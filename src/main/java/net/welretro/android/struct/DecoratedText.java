/*
 * Holds a text with a list of TextStyle decorators, read by Gson, parcelled as decorators then
 * text, and also marked Serializable.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class DecoratedText implements Parcelable, Serializable {
    public static final Creator<DecoratedText> CREATOR = new Creator() {
        public DecoratedText createFromParcel(Parcel parcel) {
            return new DecoratedText(parcel);
        }

        public Object[] newArray(int i) {
            return new DecoratedText[i];
        }
    };

    /**
     * Both fields are final and have no setters; only the Parcel constructor or Gson's reflective
     * field writes give them values.
     */
    @SerializedName("decorators")
    private final ArrayList<TextStyle> decorators;
    @SerializedName("text")
    private final String text;

    /**
     * Reads the list before the text, matching writeToParcel; a null list that was written comes
     * back as null.
     */
    public DecoratedText(Parcel parcel) {
        this.decorators = parcel.createTypedArrayList(TextStyle.CREATOR);
        this.text = parcel.readString();
    }

    public final ArrayList<TextStyle> getDecorators() {
        return this.decorators;
    }

    public final String getText() {
        return this.text;
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(this.decorators);
        parcel.writeString(this.text);
    }
}
