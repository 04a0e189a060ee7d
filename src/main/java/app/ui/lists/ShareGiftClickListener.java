/*
 * Opens ShareGiftActivity for the tapped gift, started from the gift-management screen's activity.
 * The owner's host must be a MultiCallbackAdapter whose target is a
 * ManageGiftSubscriptionsActivity. The intent carries type "gift_list", the gift, and an explicit
 * null under successGiftPaymentDialogModel.
 */
package app.ui.lists;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import app.ui.MultiCallbackAdapter;
import net.welretro.android.activities.ManageGiftSubscriptionsActivity;
import net.welretro.android.activities.ShareGiftActivity;
import net.welretro.android.struct.Gift;

public final class ShareGiftClickListener implements View.OnClickListener{
    public final MultiTypeAdapter2 owner;
    public final Gift gift;

    public ShareGiftClickListener(MultiTypeAdapter2 owner, Gift gift) {
        this.owner = owner;
        this.gift = gift;
    }

    @Override
    public void onClick(View v) {
        ManageGiftSubscriptionsActivity activity = (ManageGiftSubscriptionsActivity) ((MultiCallbackAdapter) owner.host).target;

        Context ctx = activity.activity;
        Intent shareGiftIntent = new Intent(ctx, ShareGiftActivity.class);
        shareGiftIntent.putExtra("type", "gift_list");
        // The Parcelable cast makes the null argument select a single putExtra overload. An uncast
        // null would match several overloads and not compile.
        shareGiftIntent.putExtra("successGiftPaymentDialogModel", (Parcelable) null);
        shareGiftIntent.putExtra("gift", gift);
        ctx.startActivity(shareGiftIntent);
    }
}
