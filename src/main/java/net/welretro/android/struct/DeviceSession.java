/*
 * Gson model of one device session: token, last activity and name strings, and an active flag that
 * is false when is_active is missing.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public final class DeviceSession {
	@SerializedName("device_token")
	private String deviceToken;
	@SerializedName("last_activity")
	private String lastActivity;
	@SerializedName("is_active")
	private boolean active;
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
	public boolean getActive() {
		return active;
	}
	
}
