/*
 * One session entry read by Gson from JSON: a device token, a name, the last activity and an
 * active flag. There are no setters, and lastActivity stays the raw string from JSON without
 * parsing.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class MySession {
    @SerializedName("device_token")
    private String deviceToken;
    @SerializedName("is_active")
    private boolean isActive;
    @SerializedName("last_activity")
    private String lastActivity;
    @SerializedName("name")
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
