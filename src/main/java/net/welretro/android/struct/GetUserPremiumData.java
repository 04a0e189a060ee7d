/*
 * Holds whether the user is premium and how many premium days remain, read by Gson from is_premium
 * and premium_days_left; the setters let the app overwrite either value locally.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

public class GetUserPremiumData {
    @SerializedName("is_premium")
    private boolean isPremium;

    @SerializedName("premium_days_left")
    private int premiumDaysLeft;

    public int getPremiumDaysLeft() {
        return premiumDaysLeft;
    }

    public boolean isPremium() {
        return isPremium;
    }

    public void setPremium(boolean premium) {
        isPremium = premium;
    }

    public void setPremiumDaysLeft(int premiumDaysLeft) {
        this.premiumDaysLeft = premiumDaysLeft;
    }
}
