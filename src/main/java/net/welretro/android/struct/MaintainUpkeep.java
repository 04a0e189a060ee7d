package net.welretro.android.struct;

import o4.b_2;

/**
 * Upkeep flag, false until assigned, together with its URL.
 */
public class MaintainUpkeep {

	@b_2("upkeep_url")
	private String upkeepUrl;
	@b_2("upkeep")
	private boolean upkeep;

	public String getUpkeepUrl() {
		return upkeepUrl;
	}

	public boolean isUpkeep() {
		return upkeep;
	}
}
