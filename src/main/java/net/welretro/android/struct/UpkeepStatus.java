/*
 * Upkeep flag and its URL read from JSON. isUpkeep returns false and getUpkeepUrl returns null
 * when their keys are absent.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public final class UpkeepStatus {

    @SerializedName("upkeep")
    private boolean upkeep;

    @SerializedName("upkeep_url")
    private String upkeepUrl;

    public String getUpkeepUrl() {
        return upkeepUrl;
    }

    public boolean isUpkeep() {
        return upkeep;
    }
}
