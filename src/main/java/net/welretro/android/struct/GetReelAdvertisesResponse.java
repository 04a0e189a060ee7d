/*
 * Gson wrapper for the reel_advertises list of ReelAdvertiseData. The list is null when the key is
 * absent, and the setter replaces it.
 */
package net.welretro.android.struct;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetReelAdvertisesResponse {
    @SerializedName("reel_advertises")
    private List<ReelAdvertiseData> reelAdvertises;

    public List<ReelAdvertiseData> getReelAdvertises() {
        return reelAdvertises;
    }

    public void setReelAdvertises(List<ReelAdvertiseData> reelAdvertises) {
        this.reelAdvertises = reelAdvertises;
    }
}
