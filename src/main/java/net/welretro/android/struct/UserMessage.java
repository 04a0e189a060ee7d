/*
 * Gson model of message counters: remaining, introductions and rewards as ints, plus an
 * availability flag. The counters default to 0 when missing from the JSON. available is a boxed
 * Boolean that stays null in that case, so getAvailable can return null and unboxing it then
 * throws a NullPointerException.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class UserMessage {
    @SerializedName("remaining")
    private int remaining;
    @SerializedName("introductions")
    private int introductions;
    @SerializedName("rewards")
    private int rewards;
    @SerializedName("available")
    private Boolean available;


    public UserMessage() {
    }

    public int getRemaining() {
        return remaining;
    }

    public int getIntroductions() {
        return introductions;
    }

    public int getRewards() {
        return rewards;
    }

    public Boolean getAvailable() {
        return available;
    }

    public void setAvailable(Boolean available) {
        this.available = available;
    }

    public void setIntroductions(int introductions) {
        this.introductions = introductions;
    }

    public void setRemaining(int remaining) {
        this.remaining = remaining;
    }

    public void setRewards(int rewards) {
        this.rewards = rewards;
    }
}
