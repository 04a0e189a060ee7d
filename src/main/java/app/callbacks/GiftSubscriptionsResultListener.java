/*
 * Reloads the gift subscriptions after an activity launched from that screen returns.
 */
package app.callbacks;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import net.welretro.android.activities.ManageGiftSubscriptionsActivity;

public final class GiftSubscriptionsResultListener implements ActivityResultCallback<ActivityResult> {
    public final ManageGiftSubscriptionsActivity activity;

    public GiftSubscriptionsResultListener(ManageGiftSubscriptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Only RESULT_OK triggers a reload, from offset 0 with the flags (true, true, false); a
        // cancelled or other result leaves the list as it is.
        if (result.getResultCode() == Activity.RESULT_OK) {
            activity.loadSubscriptions(0, true, true, false);
        }
    }
}
