/*
 * Wraps the list of Medal objects that Gson parses and carries it through a Parcel, where the list
 * is written as typed items and rebuilt with Medal.CREATOR.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class MedalListResponse implements Parcelable {

    @SerializedName("medals")
    private ArrayList<Medal> medals;

    public MedalListResponse() {
    }

    public ArrayList<Medal> getMedals() {
        return medals;
    }

    public void setMedals(ArrayList<Medal> medals) {
        this.medals = medals;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the size and then each Medal without its class name; a null list
        // is written as size -1, and createTypedArrayList turns that back into null.
        dest.writeTypedList(this.medals);
    }

    public MedalListResponse(Parcel in) {
        // Medal.CREATOR is required here because writeTypedList stored no class names to rebuild
        // from.
        this.medals = in.createTypedArrayList(Medal.CREATOR);
    }

    public static final Parcelable.Creator<MedalListResponse> CREATOR = new Parcelable.Creator<MedalListResponse>() {
        @Override
        public MedalListResponse createFromParcel(Parcel source) {
            return new MedalListResponse(source);
        }

        @Override
        public MedalListResponse[] newArray(int size) {
            return new MedalListResponse[size];
        }
    };
}
