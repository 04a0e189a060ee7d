/*
 * Gson-mapped app status with upkeep, update and authorize sections, of which only the update
 * section is exposed by a getter.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public final class AppStatus {

    @SerializedName("upkeep")
    private UpkeepStatus upkeep;

    @SerializedName("update")
    private UpdateInfo update;

    @SerializedName("authorize")
    private Authorize authorize;

    public UpdateInfo getUpdate() {
        return update;
    }
}
