/*
 * Gson fills both ints from JSON, and the Parcelable methods write them and read them back as two
 * ints in a fixed order.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A medal's progress, numerator out of denominator (3 of 5).
 */
public class Progress implements Parcelable {
    @SerializedName("numerator")
    private int numerator;
    @SerializedName("denominator")
    private int denominator;

    public Progress() {
    }

    /**
     * Reads numerator, then denominator, the order writeToParcel writes them; swapping either
     * order would turn 3 of 5 into 5 of 3.
     */
    public Progress(Parcel in) {
        this.numerator = in.readInt();
        this.denominator = in.readInt();
    }

    public int getNumerator() {
        return numerator;
    }

    public int getDenominator() {
        return denominator;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.numerator);
        dest.writeInt(this.denominator);
    }

    /**
     * Android looks up this static CREATOR to rebuild a Progress through the parcel constructor.
     */
    public static final Creator<Progress> CREATOR = new Creator<Progress>() {
        @Override
        public Progress createFromParcel(Parcel source) {
            return new Progress(source);
        }

        @Override
        public Progress[] newArray(int size) {
            return new Progress[size];
        }
    };
}
