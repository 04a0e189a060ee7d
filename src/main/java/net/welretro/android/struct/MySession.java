package net.welretro.android.struct;

import json.JsonName;

/**
 * One login session from JSON. lastActivity stays the raw string and is not parsed into a time.
 */
public class MySession {
    @JsonName("device_token")
    private String deviceToken;
    @JsonName("is_active")
    private boolean isActive;
    @JsonName("last_activity")
    private String lastActivity;
    @JsonName("name")
    private String name;


    public String getDeviceToken() {
        return deviceToken;
    }

    public String getLastActivity() {
        return lastActivity;
    }

    public String getName() {
        return name;
    }

    public boolean isActive() {
        return isActive;
    }
}
