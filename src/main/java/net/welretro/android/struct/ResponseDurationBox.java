/*
 * Holds a response-time string and its title, read by Gson and passed between Android components
 * as a Parcelable. Parcel writing and reading must keep the same field order.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ResponseDurationBox implements Parcelable {

    @SerializedName("response_time")
    private String responseTime;
    @SerializedName("response_title")
    private String responseTitle;

    /**
     * Reads the title before the time, the reverse of the field declarations. This matches
     * writeToParcel, so a change in one must be copied to the other.
     */
    public ResponseDurationBox(Parcel in) {
        responseTitle = in.readString();
        responseTime = in.readString();
    }

    public static final Creator<ResponseDurationBox> CREATOR = new Creator<ResponseDurationBox>() {
        @Override
        public ResponseDurationBox createFromParcel(Parcel in) {
            return new ResponseDurationBox(in);
        }

        @Override
        public ResponseDurationBox[] newArray(int size) {
            return new ResponseDurationBox[size];
        }
    };

    public String getResponseTime() {
        return responseTime;
    }

    public String getResponseTitle() {
        return responseTitle;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(responseTitle);
        dest.writeString(responseTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
