package net.welretro.android.struct;

import java.util.List;

import json.JsonField;

/**
 * Wraps the advertises JSON list, and each entry is read as PlayerLimitationData.
 */
public class GetAdvertisesResponse {
    @JsonField("advertises")
    private List<PlayerLimitationData> advertises;

    public List<PlayerLimitationData> getAdvertises() {
        return advertises;
    }

    public void setAdvertises(List<PlayerLimitationData> advertises) {
        this.advertises = advertises;
    }
}
