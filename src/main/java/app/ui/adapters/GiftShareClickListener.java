/*
 * On tap, starts ShareGiftActivity for one gift, using the activity held by the owner's listener,
 * which must be a GiftSubscriptionsListener. The intent marks its source as gift_list and carries
 * the GiftCode under the key gift.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import app.callbacks.GiftSubscriptionsListener;
import net.welretro.android.activities.ShareGiftActivity;
import net.welretro.android.struct.GiftCode;

// ===== GiftSubscriptionAdapter =====
public final class GiftShareClickListener implements View.OnClickListener {
    public final GiftSubscriptionAdapter owner;
    public final GiftCode gift;
    public GiftShareClickListener(GiftSubscriptionAdapter owner, GiftCode gift) {
        this.owner = owner;
        this.gift = gift;
    }

    @Override
    public void onClick(View view) {
        Context context = ((GiftSubscriptionsListener) owner.listener).activity.activity;
        Intent i = new Intent(context, ShareGiftActivity.class);
        i.putExtra("type", "gift_list");
        // The cast picks the Parcelable overload of putExtra, so the key is present with a null
        // value.
        i.putExtra("successGiftPaymentDialogModel", (Parcelable) null);
        i.putExtra("gift", gift);
        context.startActivity(i);
    }
}
