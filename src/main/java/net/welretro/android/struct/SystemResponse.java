package net.welretro.android.struct;

import json.JsonKey;

/**
 * Envelope whose "system" key holds the SystemStatus.
 */
public class SystemResponse {
    @JsonKey("system")
    private SystemStatus system;

    public SystemStatus getSystem() {
        return system;
    }

    public void setSystem(SystemStatus system) {
        this.system = system;
    }
}
