/*
 * Gson model of introduction counts, covering how many there are, how many remain and how many
 * rewards, plus an availability flag. The counts read 0 when absent; available is boxed and may be
 * null.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public final class IntroductionStatus {
    @SerializedName("available")
    private Boolean available;
    @SerializedName("introductions")
    private int introductions;
    @SerializedName("remaining")
    private int remaining;
    @SerializedName("rewards")
    private int rewards;

    public final int getIntroductions() {
        return this.introductions;
    }

    public final int getRemaining() {
        return this.remaining;
    }

    public final int getRewards() {
        return this.rewards;
    }
}
