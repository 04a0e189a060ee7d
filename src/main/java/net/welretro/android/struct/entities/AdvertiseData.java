/*
 * Holds advertising limits and a type read from JSON, together with a row id and a string form of
 * the limitations, neither of which has a JSON annotation. Instances move between components as
 * Parcelables: writeToParcel emits three ints, two strings and the nested Limitations, and the
 * Parcel constructor reads them back in that same order.
 */
package net.welretro.android.struct.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import net.welretro.android.struct.Limitations;

import com.google.gson.annotations.SerializedName;

public class AdvertiseData implements Parcelable, Serializable {
    /**
     * Not bound to any JSON key by annotation; in this class only setRowId and the Parcel
     * constructor set it.
     */
    private int rowId;

    @SerializedName("ads_limit_counts_to_call_request")
    private int adsLimitCountsToCallRequest;

    @SerializedName("ads_limit_counts")
    private int adsLimitCounts;

    @SerializedName("advertise_type")
    private String advertiseType;

    /**
     * Public, so code can change it directly as well as through setLimitationsJson; nothing here
     * keeps it in step with the limitations object.
     */
    public String limitationsJson;

    @SerializedName("limitations")
    private Limitations limitations;

    public AdvertiseData() {

    }

    public AdvertiseData(Parcel in) {
        rowId = in.readInt();
        adsLimitCountsToCallRequest = in.readInt();
        adsLimitCounts = in.readInt();
        advertiseType = in.readString();
        limitationsJson = in.readString();
        // Rebuilds the nested object using the class loader of Limitations; a null written by
        // writeToParcel comes back as null.
        limitations = in.readParcelable(Limitations.class.getClassLoader());
    }

    public static final Creator<AdvertiseData> CREATOR = new Creator<AdvertiseData>() {
        @Override
        public AdvertiseData createFromParcel(Parcel in) {
            return new AdvertiseData(in);
        }

        @Override
        public AdvertiseData[] newArray(int size) {
            return new AdvertiseData[size];
        }
    };

    public int getAdsLimitCounts() {
        return adsLimitCounts;
    }

    public int getAdsLimitCountsToCallRequest() {
        return adsLimitCountsToCallRequest;
    }

    public String getAdvertiseType() {
        return advertiseType;
    }

    public Limitations getLimitations() {
        return limitations;
    }

    public String getLimitationsJson() {
        return limitationsJson;
    }

    public int getRowId() {
        return rowId;
    }

    public void setAdsLimitCounts(int adsLimitCounts) {
        this.adsLimitCounts = adsLimitCounts;
    }

    public void setAdsLimitCountsToCallRequest(int adsLimitCountsToCallRequest) {
        this.adsLimitCountsToCallRequest = adsLimitCountsToCallRequest;
    }

    public void setAdvertiseType(String advertiseType) {
        this.advertiseType = advertiseType;
    }

    public void setLimitations(Limitations limitations) {
        this.limitations = limitations;
    }

    public void setLimitationsJson(String limitationsJson) {
        this.limitationsJson = limitationsJson;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(rowId);
        dest.writeInt(adsLimitCountsToCallRequest);
        dest.writeInt(adsLimitCounts);
        dest.writeString(advertiseType);
        dest.writeString(limitationsJson);
        // The flags are passed on to the nested Limitations, which must implement Parcelable for
        // this call to compile.
        dest.writeParcelable(limitations, flags);
    }
}
