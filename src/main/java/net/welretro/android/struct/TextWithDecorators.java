/*
 * Text paired with a list of TextStyle decorators, parsed from JSON and passable as either a
 * Parcelable or a Serializable. Both fields are final and are set only by Gson or the Parcel
 * constructor.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class TextWithDecorators implements Parcelable, Serializable {

    @SerializedName("decorators")
    private final ArrayList<TextStyle> decorators;
    @SerializedName("text")
    private final String text;

    public TextWithDecorators(Parcel in) {
        // Decorators are read first with TextStyle.CREATOR, then the text, matching writeToParcel.
        // writeTypedList and createTypedArrayList form a pair, so a null list written out comes
        // back as null.
        decorators = in.createTypedArrayList(TextStyle.CREATOR);
        text = in.readString();
    }

    public static final Creator<TextWithDecorators> CREATOR = new Creator<TextWithDecorators>() {
        @Override
        public TextWithDecorators createFromParcel(Parcel in) {
            return new TextWithDecorators(in);
        }

        @Override
        public TextWithDecorators[] newArray(int size) {
            return new TextWithDecorators[size];
        }
    };

    public ArrayList<TextStyle> getDecorators() {
        return decorators;
    }

    public String getText() {
        return text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(decorators);
        parcel.writeString(text);
    }
}
