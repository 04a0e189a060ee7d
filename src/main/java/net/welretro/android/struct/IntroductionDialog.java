/*
 * Gson-filled holder of three int counts read through getters; any key absent from the JSON leaves
 * its count at 0.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class IntroductionDialog {

	@SerializedName("introductions")
	private int introductions;
	@SerializedName("remaining")
	private int remaining;
	@SerializedName("rewarded_month")
	private int rewardedMonth;

	public int getIntroductions() {
		return introductions;
	}

	public int getRemaining() {
		return remaining;
	}

	public int getRewardedMonth() {
		return rewardedMonth;
	}
}
