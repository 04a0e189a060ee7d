/*
 * Wraps the system status found under the JSON key "system".
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class SystemResponse {
    @SerializedName("system")
    private SystemStatus system;

    public SystemStatus getSystem() {
        return system;
    }

    public void setSystem(SystemStatus system) {
        this.system = system;
    }
}
