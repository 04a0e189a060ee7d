/*
 * Groups the update, upkeep and authorize sections of a system status, each mapped by Gson from
 * its JSON key.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

import net.welretro.android.struct.entities.Upkeep;

public class SystemStatus {
    @SerializedName("update")
    private Update update;
    @SerializedName("upkeep")
    private Upkeep upkeep;
    /**
     * Has no setter, unlike update and upkeep, so it is filled only by deserialization.
     */
    @SerializedName("authorize")
    private Authorize authorize;

    /**
     * Returns null when the JSON has no "authorize" key.
     */
    public Authorize getAuthorize() {
        return authorize;
    }

    public Update getUpdate() {
        return update;
    }

    public Upkeep getUpkeep() {
        return upkeep;
    }

    public void setUpdate(Update update) {
        this.update = update;
    }

    public void setUpkeep(Upkeep upkeep) {
        this.upkeep = upkeep;
    }
}
