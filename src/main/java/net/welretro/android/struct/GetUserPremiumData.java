package net.welretro.android.struct;

import o4.b_2;

/**
 * The flag and the remaining days are separate fields. The setters do not keep them consistent
 * with each other.
 */
public class GetUserPremiumData {
    @b_2("is_premium")
    private boolean isPremium;

    @b_2("premium_days_left")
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
