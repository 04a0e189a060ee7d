/*
 * Gson wrapper whose advertises key holds a list of PlayerLimitationData. The list is null when
 * the key is missing, and the setter replaces it.
 */
package net.welretro.android.struct;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetAdvertisesResponse {
    @SerializedName("advertises")
    private List<PlayerLimitationData> advertises;

    public List<PlayerLimitationData> getAdvertises() {
        return advertises;
    }

    public void setAdvertises(List<PlayerLimitationData> advertises) {
        this.advertises = advertises;
    }
}
