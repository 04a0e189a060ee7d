/*
 * Carries a support response title and a time estimate, which Gson fills from "response_title" and
 * "response_time". Android can pass it between components as a Parcelable. writeToParcel writes
 * the title string and then the time string, and the Parcel constructor reads them back in that
 * same order. CREATOR rebuilds instances through that constructor.
 */
package net.welretro.android.struct;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Support response time title and estimate.
 */
public final class ResponseTimeInfo implements Parcelable
{
    @SerializedName("response_title")
    private String responseTitle;

    @SerializedName("response_time")
    private String responseTime;


    /**
     * Reads the title first, then the time; swapping the two reads would swap their values.
     */
    public ResponseTimeInfo(Parcel in)
    {
        responseTitle = in.readString();
        responseTime = in.readString();
    } // ResponseTimeInfo()

    public String getResponseTime()
    {
        return responseTime;
    } // getResponseTime()

    public String getResponseTitle()
    {
        return responseTitle;
    } // getResponseTitle()


    @Override
    public int describeContents()
    {
        // Only strings are written, with no file descriptors, so no content flags are reported.
        return 0;
    } // describeContents()


    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(responseTitle);
        dest.writeString(responseTime);
    } // writeToParcel()

    /** Standard Android parcelable creator for {@link ResponseTimeInfo}. */
    public static final Creator<ResponseTimeInfo> CREATOR = new Creator<ResponseTimeInfo>()
    {
        @Override
        public ResponseTimeInfo createFromParcel(Parcel in)
        {
            // Delegates to the Parcel constructor.
            return new ResponseTimeInfo(in);
        } // createFromParcel()


        @Override
        public ResponseTimeInfo[] newArray(int size)
        {
            return new ResponseTimeInfo[size];
        } // newArray()

    }; // CREATOR

} // ResponseTimeInfo
