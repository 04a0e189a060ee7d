/*
 * Acts on the dialog configuration returned at start-up. Each part of the result is handled
 * independently, in order: a promote dialog, a server-defined custom dialog, a share-app dialog or
 * its progress variant, a congratulations screen, and two activities after a gift payment. Dialogs
 * are shown only while the manager's activity is alive. The activity launches do not make that
 * check.
 */
package app.dialogs;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.fragment.app.FragmentActivity;

import java.util.Calendar;

import actions.DialogActionHandler;
import actions.DialogActionListener;

import dialogs.CustomDialog;
import dialogs.PromoteDialog;
import dialogs.ShareAppDialog;
import dialogs.ShareAppProgressDialog;

import retrofit2.Call;
import retrofit2.Response;

import net.welretro.android.activities.CongratsActivity;
import net.welretro.android.activities.ManageGiftSubscriptionsActivity;
import net.welretro.android.activities.ShareGiftActivity;
import net.welretro.android.struct.DescriptionInfo;
import net.welretro.android.struct.DialogInfo;
import net.welretro.android.struct.DialogsConfig;
import net.welretro.android.struct.GiftShare;

import network.ApiCallback;
import network.ApiResponse;

public final class GiftResponseCallback extends ApiCallback<ApiResponse<DialogsConfig>> {
    public final DialogManager manager;

    public GiftResponseCallback(DialogManager dialogManager) {
        this.manager = dialogManager;
    }

    @Override
    public final void handleSuccess(Call<ApiResponse<DialogsConfig>> call, Response<ApiResponse<DialogsConfig>> response) {
        // Loading is cleared first, so it is reset even when the result is null and nothing else
        // runs.
        setLoading(false);
        DialogsConfig config = response.body().getResult();
        if (config != null) {
            boolean promoteEnabled = config.isPromoteEnabled();
            DialogManager manager = this.manager;
            // The promote dialog is shown at most once per day of month
            if (promoteEnabled && manager.prefs.dialogPrefs.getInt("PROMOTE_DIALOG", 0) != Calendar.getInstance().get(5) && manager.isActivityAlive()) {
                new PromoteDialog(manager.activity).show();
            }
            if (config.getDialog() != null && manager.isActivityAlive()) {
                FragmentActivity activity = this.activity;
                DialogInfo dialogInfo = config.getDialog();
                DialogActionHandler actionHandler = new DialogActionHandler(activity, dialogInfo);
                if (dialogInfo != null && activity != null) {
                    // The dialog info is marked not shown before it reaches CustomDialog. The
                    // listener passed with it forwards actions to the DialogActionHandler built
                    // for the same info.
                    dialogInfo.shown = Boolean.FALSE;
                    new CustomDialog(activity, dialogInfo, new DialogActionListener(actionHandler)).show();
                }
            }
            if (config.getShareApp() != null) {
                // A remaining of 0 picks ShareAppDialog, given count and target. Any other value,
                // negative included, picks ShareAppProgressDialog, given count and remaining.
                if (config.getShareApp().getRemaining() == 0) {
                    int count = config.getShareApp().getCount();
                    int target = config.getShareApp().getTarget();
                    if (manager.isActivityAlive()) {
                        new ShareAppDialog(manager.activity, count, target).show();
                    }
                } else {
                    int count = config.getShareApp().getCount();
                    int remaining = config.getShareApp().getRemaining();
                    if (manager.isActivityAlive()) {
                        new ShareAppProgressDialog(manager.activity, count, remaining).show();
                    }
                }
            }
            if (config.getCongrats() != null) {
                Context context = this.activity;
                DescriptionInfo descriptionInfo = config.getCongrats();
                if (descriptionInfo != null) {
                    // The congrats title and description travel to CongratsActivity as the title
                    // and description extras.
                    Intent intent = new Intent(context, CongratsActivity.class);
                    intent.putExtra("title", descriptionInfo.getTitle());
                    intent.putExtra("description", descriptionInfo.getDescription());
                    context.startActivity(intent);
                }
            }
            if (config.getSuccessGiftPayment() != null) {
                Context context = this.activity;
                // ManageGiftSubscriptionsActivity is started first and ShareGiftActivity right
                // after, so the share screen opens above the subscriptions screen.
                context.startActivity(new Intent(context, ManageGiftSubscriptionsActivity.class));
                Context shareContext = this.activity;
                GiftShare giftShare = config.getSuccessGiftPayment();
                Intent intent = new Intent(shareContext, ShareGiftActivity.class);
                // The type extra tells ShareGiftActivity that the payment model arrives in
                // successGiftPaymentDialogModel, while the gift extra is explicitly null.
                intent.putExtra("type", "success_gift_payment");
                intent.putExtra("successGiftPaymentDialogModel", (Parcelable) giftShare);
                intent.putExtra("gift", (Parcelable) null);
                shareContext.startActivity(intent);
            }
        }
    }
}
