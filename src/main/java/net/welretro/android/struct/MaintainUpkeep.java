/*
 * Two Gson-filled values from the upkeep_url and upkeep keys; missing keys give null and false.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class MaintainUpkeep {

	@SerializedName("upkeep_url")
	private String upkeepUrl;
	@SerializedName("upkeep")
	private boolean upkeep;

	public String getUpkeepUrl() {
		return upkeepUrl;
	}

	public boolean isUpkeep() {
		return upkeep;
	}
}
