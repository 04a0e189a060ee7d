/*
 * Pairs a count with a day string, read from the JSON keys "count" and "day", and can travel as a
 * Parcelable or through Java serialization. writeToParcel writes the long and then the string, and
 * the Parcel constructor reads them back in that order.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class VisitStatistic implements Parcelable, Serializable {
    @SerializedName("count")
    private long count;
    @SerializedName("day")
    private String day;

    public VisitStatistic(Parcel in) {
        count = in.readLong();
        day = in.readString();
    }

    public static final Creator<VisitStatistic> CREATOR = new Creator<VisitStatistic>() {
        @Override
        public VisitStatistic createFromParcel(Parcel in) {
            return new VisitStatistic(in);
        }

        @Override
        public VisitStatistic[] newArray(int size) {
            return new VisitStatistic[size];
        }
    };

    public long getCount() {
        return count;
    }

    public String getDay() {
        return day;
    }

    /**
     * Leaves count at 0 and day null until something else fills them.
     */
    public VisitStatistic() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.count);
        dest.writeString(this.day);
    }
}
