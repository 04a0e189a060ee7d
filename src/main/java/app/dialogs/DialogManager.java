/*
 * Starts the start-up dialog flow for an activity. It requests the dialog configuration, whose
 * reply GiftResponseCallback handles, and runs PremiumExpiryTask ten seconds later. Both check
 * isActivityAlive before showing a dialog.
 */
package app.dialogs;

import android.app.Activity;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import utils.AppUtils;

import network.ApiClient;

public final class DialogManager {
    public final FragmentActivity activity;
    public final UserPreferences prefs;

    public DialogManager(FragmentActivity activity) {
        this.activity = activity;
        this.prefs = new UserPreferences();
        AppUtils.executeRequest(ApiClient.getApi().getDialogs(), new GiftResponseCallback(this), activity);
        new Handler().postDelayed(new PremiumExpiryTask(this), 10000);
    }

    public final boolean isActivityAlive() {
        Activity activity = this.activity;
        return activity != null && !activity.isDestroyed();
    }
}
