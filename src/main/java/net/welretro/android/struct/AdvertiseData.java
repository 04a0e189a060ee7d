/*
 * Holds advertise settings that Gson reads from JSON: a type string, two integer counts and a
 * nested Limitations object. Each field has a plain getter and setter with no checks.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class AdvertiseData {
    /**
     * Keys absent from the JSON leave both int counts at 0 and advertiseType and limitations at
     * null, so readers must handle those defaults.
     */
    @SerializedName("ads_limit_counts_to_call_request")
    private int adsLimitCountsToCallRequest;

    @SerializedName("advertise_type")
    private String advertiseType;

    @SerializedName("ads_limit_counts")
    private int adsLimitCounts;

    @SerializedName("limitations")
    private Limitations limitations;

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
}
