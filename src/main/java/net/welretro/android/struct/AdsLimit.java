/*
 * Gson model of an ad-limit rule: two counters, an advertise type string and a nested
 * TrackAdsConfig, each read from its snake_case key and exposed through plain getters and setters.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public final class AdsLimit {

    /**
     * The int fields stay 0 when their key is missing from the JSON, so a zero count and an absent
     * count look the same to callers.
     */
    @SerializedName("ads_limit_counts")
    private int adsLimitCounts;
    @SerializedName("ads_limit_counts_to_call_request")
    private int adsLimitCountsToCallRequest;
    @SerializedName("advertise_type")
    private String advertiseType;
    /**
     * Null when the limitations object is absent.
     */
    @SerializedName("limitations")
    private TrackAdsConfig limitations;

    public final int getAdsLimitCounts() {
        return adsLimitCounts;
    }

    public final int getAdsLimitCountsToCallRequest() {
        return adsLimitCountsToCallRequest;
    }

    public final String getAdvertiseType() {
        return advertiseType;
    }

    public final TrackAdsConfig getLimitations() {
        return limitations;
    }

    public final void setAdsLimitCounts(int adsLimitCounts) {
        this.adsLimitCounts = adsLimitCounts;
    }

    public final void setAdsLimitCountsToCallRequest(int adsLimitCountsToCallRequest) {
        this.adsLimitCountsToCallRequest = adsLimitCountsToCallRequest;
    }

    public final void setAdvertiseType(String advertiseType) {
        this.advertiseType = advertiseType;
    }

    public final void setLimitations(TrackAdsConfig limitations) {
        this.limitations = limitations;
    }
}
