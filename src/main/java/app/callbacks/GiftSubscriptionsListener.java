/*
 * Keeps a reference to the gift-subscriptions screen for the adapter's listener interface; it
 * overrides no methods, so it adds no behaviour of its own.
 */
package app.callbacks;

import net.welretro.android.activities.ManageGiftSubscriptionsActivity;
import app.ui.adapters.GiftSubscriptionAdapter;

public final class GiftSubscriptionsListener implements GiftSubscriptionAdapter.GiftSubscriptionListener {
    public final ManageGiftSubscriptionsActivity activity;

    public GiftSubscriptionsListener(ManageGiftSubscriptionsActivity activity) {
        this.activity = activity;
    }

}
