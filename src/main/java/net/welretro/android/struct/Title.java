/*
 * Holds a text plus a list of TextStyle decorators, mapped from JSON by Gson and carried between
 * components as a Parcel or through Java serialization.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class Title implements Parcelable, Serializable {

    @SerializedName("decorators")
    private final ArrayList<TextStyle> decorators;

    @SerializedName("text")
    private final String text;

    public Title(Parcel in) {
        // The list is rebuilt with TextStyle.CREATOR and is read before the text because
        // writeToParcel writes the list first.
        decorators = in.createTypedArrayList(TextStyle.CREATOR);
        text = in.readString();
    }

    public static final Creator<Title> CREATOR = new Creator<Title>() {
        @Override
        public Title createFromParcel(Parcel in) {
            return new Title(in);
        }

        @Override
        public Title[] newArray(int size) {
            return new Title[size];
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
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must mirror the Parcel constructor: first the typed list, then the
        // string.
        dest.writeTypedList(decorators);
        dest.writeString(text);
    }
}
