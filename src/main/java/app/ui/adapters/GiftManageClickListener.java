/*
 * On tap, opens the captured gift through AppUtils.openGiftSubscription. The owner's listener must
 * be a GiftSubscriptionsListener. Its ManageGiftSubscriptionsActivity supplies both the activity
 * and the activityLauncher passed along with the gift.
 */
package app.ui.adapters;

import android.view.View;

import app.callbacks.GiftSubscriptionsListener;
import app.util.AppUtils;
import net.welretro.android.activities.ManageGiftSubscriptionsActivity;
import net.welretro.android.struct.GiftCode;

// ===== GiftSubscriptionAdapter =====
public final class GiftManageClickListener implements View.OnClickListener {
    public final GiftSubscriptionAdapter owner;
    public final GiftCode gift;
    public GiftManageClickListener(GiftSubscriptionAdapter owner, GiftCode gift) {
        this.owner = owner;
        this.gift = gift;
    }

    @Override
    public void onClick(View view) {
        ManageGiftSubscriptionsActivity activity = ((GiftSubscriptionsListener) owner.listener).activity;
        AppUtils.openGiftSubscription(activity.activity, gift, activity.activityLauncher);
    }
}
