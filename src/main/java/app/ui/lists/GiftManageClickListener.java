/*
 * Handles the manage action on a gift row. It passes the screen's base activity, the gift and the
 * screen's result launcher to com.bumptech.glide.d.M0. The owning adapter's host must be a
 * MultiCallbackAdapter whose target is a ManageGiftSubscriptionsActivity, or the casts in onClick
 * throw.
 */
package app.ui.lists;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import app.ui.MultiCallbackAdapter;
import net.welretro.android.activities.BaseActivity;
import net.welretro.android.activities.ManageGiftSubscriptionsActivity;
import net.welretro.android.struct.Gift;

public final class GiftManageClickListener implements View.OnClickListener {
    public final MultiTypeAdapter2 owner;
    public final Gift gift;


    public GiftManageClickListener(MultiTypeAdapter2 owner, Gift gift) {

        this.owner = owner;
        this.gift = gift;
    }

    @Override
    public void onClick(View v) {
        ManageGiftSubscriptionsActivity activity = (ManageGiftSubscriptionsActivity) ((MultiCallbackAdapter) owner.host).target;

        BaseActivity base = activity.activity;
        ActivityResultLauncher result = activity.activityLauncher;

        com.bumptech.glide.d.M0(base, gift, result);
    }
}
