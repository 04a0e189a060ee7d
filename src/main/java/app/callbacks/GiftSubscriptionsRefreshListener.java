/*
 * Reloads the gift subscriptions when the user pulls to refresh the list.
 */
package app.callbacks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.welretro.android.activities.ManageGiftSubscriptionsActivity;

public final class GiftSubscriptionsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ManageGiftSubscriptionsActivity activity;
    public GiftSubscriptionsRefreshListener(ManageGiftSubscriptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Reloads from offset 0 with the flags (true, false, false); the activity-result listener
        // passes true as the third flag instead.
        activity.loadSubscriptions(0, true, false, false);
    }
}
