/*
 * Text plus a list of TextStyle decorators, parsed by Gson and passed between components either as
 * a Parcelable or through Java serialization. Both fields are final and are set only by Gson or
 * the parcel constructor, with no setters.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class Description implements Parcelable, Serializable {

    @SerializedName("text")
    private final String text;

    @SerializedName("decorators")
    private final ArrayList<TextStyle> decorators;

    public Description(Parcel in) {
        // Reads decorators first, then text, matching writeToParcel; a null list written by
        // writeTypedList comes back as null rather than empty.
        decorators = in.createTypedArrayList(TextStyle.CREATOR);
        text = in.readString();
    }

    public static final Creator<Description> CREATOR = new Creator<Description>() {
        @Override
        public Description createFromParcel(Parcel in) {
            return new Description(in);
        }

        @Override
        public Description[] newArray(int size) {
            return new Description[size];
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
        dest.writeTypedList(decorators);
        dest.writeString(text);
    }
}
