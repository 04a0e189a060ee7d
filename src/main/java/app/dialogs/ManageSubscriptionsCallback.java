/*
 * Reloads the activity's subscriptions by calling loadSubscriptions with 0 as the first argument,
 * both after a launched activity returns success and on pull-to-refresh.
 */
package app.dialogs;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.welretro.android.activities.ManageGiftSubscriptionsActivity;

public final class ManageSubscriptionsCallback implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback {
    public final ManageGiftSubscriptionsActivity activity;

    public ManageSubscriptionsCallback(ManageGiftSubscriptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object obj) {
        // -1 equals Activity.RESULT_OK, so any other result, including cancellation, leaves the
        // list alone. The third argument is true here but false on refresh, the only difference
        // between the two reloads.
        if (((ActivityResult) obj).getResultCode() == -1) {
            int i = ManageGiftSubscriptionsActivity.DEFAULT_PAGE;
            this.activity.loadSubscriptions(0, true, true, false);
        }
    }

    @Override
    public void onRefresh() {
        int i = ManageGiftSubscriptionsActivity.DEFAULT_PAGE;
        this.activity.loadSubscriptions(0, true, false, false);
    }
}
