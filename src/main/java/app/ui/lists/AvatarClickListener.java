/*
 * Handles a tap on an avatar in a MultiTypeAdapter3 list. A premium avatar opens a confirm dialog
 * that offers a subscription, and an AdapterAction with code 14 receives the dialog's result. Any
 * other avatar shows the loader and sends a setAvatar request, whose response goes to an
 * AvatarsCallback for the owning AvatarsActivity.
 */
package app.ui.lists;

import android.view.View;

import app.actions.AdapterAction;
import app.callbacks.AppUtils;
import app.dialog2.ConfigurableDialog;
import app.model.ConfirmDialogConfig;
import app.profile.AvatarsCallback;
import net.welretro.android.R;
import net.welretro.android.activities.BaseActivity;
import net.welretro.android.activities.profile.AvatarsActivity;
import net.welretro.android.struct.entities.Avatar;
import net.welretro.android.webservice.ApiClient;

public final class AvatarClickListener implements View.OnClickListener{
    public final MultiTypeAdapter3 owner;
    public final Avatar avatar;

    public AvatarClickListener(MultiTypeAdapter3 owner, Avatar avatar) {
        this.owner = owner;
        this.avatar = avatar;
    }

    @Override
    public void onClick(View v) {
        boolean premium = avatar.isPremium();

        // Premium is checked first, so a premium avatar never reaches the request path.
        if (premium) {
            // CTA
            BaseActivity ctx =  (BaseActivity) owner.context;
            String header       = AppUtils.getLocalizedString(R.string.not_allowed);
            String message      = AppUtils.getLocalizedString(R.string.premium_content);
            String actionTitle  = AppUtils.getLocalizedString(R.string.buy_subscription);
            String cancel       = AppUtils.getLocalizedString(R.string.confirm);
            ConfirmDialogConfig config = new ConfirmDialogConfig(
                    header,
                    message,
                    actionTitle,
                    cancel,
                    0,
                    true
            );

            // The listener carries the owning adapter and the code 14 and is handed to the dialog
            // together with the config.
            AdapterAction listener = new AdapterAction(owner, 14);
            ConfigurableDialog dialog = new ConfigurableDialog(ctx, config, listener);
            dialog.show();
        } else {
            // owner.extra is cast to the helper type and its target field to AvatarsActivity; a
            // mismatch throws.
            io.sentry.android.replay.util.TargetCallbackHolder helper = (io.sentry.android.replay.util.TargetCallbackHolder) owner.extra;
            AvatarsActivity target = (AvatarsActivity) helper.target;
            int avatarId = avatar.getId();
            int DEFAULT_FLAG = AvatarsActivity.DEFAULT_FLAG;

            View loading_view = AppUtils.getRootView2(target.activity);

            // The loader on the activity's root view is turned on before the request is handed to
            // enqueueIfOnline. That method receives the activity alongside the call and the
            // callback.
            AppUtils.toggleLottieLoader(loading_view, true);
            // AvatarsCallback is given the target activity and the value 1.
            AppUtils.enqueueIfOnline(ApiClient.getApiService().setAvatar(avatarId), new AvatarsCallback(target, 1), target.activity);
        }
    }
}
