/*
 * Runs ten seconds after DialogManager starts. It offers the renewal dialog when the stored
 * premium days left are positive and no greater than the stored EXPIRE_DAY threshold.
 */
package app.dialogs;

import dialogs.UnlimitedRenewalDialog;

import java.util.Calendar;

public final class PremiumExpiryTask implements Runnable {
    public final DialogManager owner;

    public PremiumExpiryTask(DialogManager dialogManager) {
        this.owner = dialogManager;
    }

    @Override
    public final void run() {
        DialogManager dialogManager = this.owner;
        if (dialogManager.activity == null || dialogManager.activity.isDestroyed()) {
            return;
        }
        UserPreferences userPreferences = dialogManager.prefs;
        int daysLeft = userPreferences.userPrefs.getInt("PREMIUM_DAYS_LEFT", 0);
        // A missing EXPIRE_DAY reads as 0, so any positive daysLeft exceeds it and nothing is
        // shown. For example, daysLeft 3 with expireDay 5 passes, and daysLeft 6 does not.
        int expireDay = userPreferences.dialogPrefs.getInt("EXPIRE_DAY", 0);
        // The renewal dialog is shown at most once per day of month
        if (daysLeft > expireDay || userPreferences.userPrefs.getInt("PREMIUM_DAYS_LEFT", 0) == 0 || (userPreferences.dialogPrefs.getInt("RENEWAL_DIALOG", 0) != 0 && userPreferences.dialogPrefs.getInt("RENEWAL_DIALOG", 0) == Calendar.getInstance().get(5))) {
            return;
        }
        int remainingDays = userPreferences.userPrefs.getInt("PREMIUM_DAYS_LEFT", 0);
        if (dialogManager.isActivityAlive()) {
            new UnlimitedRenewalDialog(dialogManager.activity, remainingDays).show();
        }
    }
}
