package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

/**
 * Reward counters: rewarded month, remaining count and introductions.
 */
public final class RewardQuota
{
    /**
     * Each counter stays 0 when its key is missing from the JSON, so an explicit 0 and an absent
     * key look the same.
     */
    @SerializedName("rewarded_month")
    private int rewardedMonth;
    @SerializedName("remaining")
    private int remaining;
    @SerializedName("introductions")
    private int introductions;


    // Returns the rewarded-month count.
    public int getRewardedMonth()
    {
        return rewardedMonth;
    } // getRewardedMonth()

    public int getRemaining()
    {
        return remaining;
    } // getRemaining()

    // Returns the introductions count.
    public int getIntroductions()
    {
        return introductions;
    } // getIntroductions()


    /** The users brought in so far, under the name the older dialogs-config callback calls. */
    public int getCount()
    {
        return introductions;
    }

    /** The months rewarded, under the name the older dialogs-config callback calls. */
    public int getTarget()
    {
        return rewardedMonth;
    }
} // RewardQuota
