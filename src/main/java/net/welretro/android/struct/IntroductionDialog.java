package net.welretro.android.struct;

import o4.b_2;

/**
 * Three counts, each 0 until assigned.
 */
public class IntroductionDialog {

	@b_2("introductions")
	private int introductions;
	@b_2("remaining")
	private int remaining;
	@b_2("rewarded_month")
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
