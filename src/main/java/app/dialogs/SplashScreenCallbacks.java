/*
 * Answers, for the splash screen, the result of the upkeep request, the network check and the
 * dismissal of its message dialog. When the upkeep response carries custom dialog data and the
 * activity is alive, it stops the splash's pending handler work and countdown, hides the overlay
 * and shows a popup whose answers go to ActionCallback. A network-check message takes the same
 * stopping steps and shows a single non-cancelable dialog with that message. Dismissing that
 * dialog makes a static call with the launch type and logout reason, then finishes the screen.
 */
package app.dialogs;

import android.os.Handler;
import android.view.View;

import app.callbacks.AppUtils;
import app.dialog2.PingVpnDialog;
import app.dialog2.PopupDialog;
import app.listeners.DismissListener;
import app.network.callback.NetworkCheckListener;
import app.brilavio.fragments.CountdownTicker;

import net.welretro.android.activities.BaseActivity;
import net.welretro.android.activities.SplashScreenActivity;
import net.welretro.android.struct.CustomDialogData;
import net.welretro.android.struct.MaintainUpkeepResponse;
import net.welretro.android.struct.PingVpnDialogData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SplashScreenCallbacks implements DismissListener, NetworkCheckListener, Callback<MaintainUpkeepResponse> {

    public final SplashScreenActivity activity;

    public SplashScreenCallbacks(SplashScreenActivity splashScreenActivity) {
        this.activity = splashScreenActivity;
    }

    @Override
    public final void onResponse(Call<MaintainUpkeepResponse> call, Response<MaintainUpkeepResponse> response) {
        int i = SplashScreenActivity.DEFAULT_TYPE;
        // An unsuccessful response, a null body or missing dialog data leaves the pending handler
        // work and countdown running, and so does onFailure.
        if (response.isSuccessful()) {
            MaintainUpkeepResponse body = response.body();
            if (body != null) {
                CustomDialogData customDialogData = body.getCustomDialogData();
                SplashScreenActivity activity2 = this.activity;
                if (AppUtils.isActivityAlive(activity2.activity) && customDialogData != null) {
                    Boolean value = Boolean.TRUE;
                    customDialogData.setFromUpkeep(value);
                    // Setting launching happens before the popup appears, so the activity already
                    // counts as launching while it is shown.
                    activity2.launching = value;
                    Handler handler = activity2.handler;
                    if (handler != null) {
                        // removeCallbacksAndMessages(null) drops every pending runnable and
                        // message on that handler. Setting the field to null makes the null checks
                        // here skip it the next time.
                        handler.removeCallbacksAndMessages(null);
                        activity2.handler = null;
                    }
                    // The timer must be a CountdownTicker or null, or the cast throws.
                    CountdownTicker countdownTicker = (CountdownTicker) activity2.progressController.timer;
                    if (countdownTicker != null) {
                        countdownTicker.cancel();
                    }
                    View view = activity2.overlayFrame;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                    // errorDialog keeps the popup reachable from the activity, and ActionCallback
                    // receives the same dialog data to run its action.
                    activity2.errorDialog = new PopupDialog(activity2.activity, customDialogData, new ActionCallback(24, activity2, customDialogData));
                    activity2.errorDialog.show();
                }
            }
        }
    }

    @Override
    public final void onFailure(Call<MaintainUpkeepResponse> call, Throwable th) { }

    @Override
    public final void onMessage(String str) {
        int i2 = SplashScreenActivity.DEFAULT_TYPE;
        SplashScreenActivity activity2 = this.activity;
        Handler handler = activity2.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            activity2.handler = null;
        }
        CountdownTicker countdownTicker = (CountdownTicker) activity2.progressController.timer;
        if (countdownTicker != null) {
            countdownTicker.cancel();
        }
        View view = activity2.overlayFrame;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        // A non-null secondaryDialog means a message dialog already exists, so later messages are
        // dropped rather than stacked, although the stopping steps above still run each time.
        if (activity2.secondaryDialog == null) {
            BaseActivity baseActivity = activity2.activity;
            // A new instance of this class listens for dismissal, so closing the dialog reaches
            // onDismiss below.
            SplashScreenCallbacks contactUsViewHolder = new SplashScreenCallbacks(activity2);
            PingVpnDialogData pingVpnDialogData = new PingVpnDialogData();
            pingVpnDialogData.setDescription(str);
            pingVpnDialogData.setCancelable(false);
            PingVpnDialog pingVpnDialog = new PingVpnDialog(baseActivity);
            pingVpnDialog.payload = pingVpnDialogData;
            pingVpnDialog.dismissListener = contactUsViewHolder;
            activity2.secondaryDialog = pingVpnDialog;
            pingVpnDialog.show();
        }
    }

    /**
     * A failed check and a check that found nothing to say both lead to the same retry dialog.
     */
    @Override
    public final void onError() {
        int i = SplashScreenActivity.DEFAULT_TYPE;
        this.activity.showRetryDialog();
    }

    @Override
    public final void onConnected() {
        int i = SplashScreenActivity.DEFAULT_TYPE;
        this.activity.showRetryDialog();
    }

    @Override
    public final void onDismiss() {
        int i2 = SplashScreenActivity.DEFAULT_TYPE;
        SplashScreenActivity activity2 = this.activity;
        com.bumptech.glide.d.N0(activity2.activity, activity2.launchType, activity2.logoutReason);
        // finish() is skipped when AppUtils.isActivityAlive reports that the hosting activity is
        // no longer alive.
        if (AppUtils.isActivityAlive(activity2.activity)) {
            activity2.activity.finish();
        }
    }

    /**
     * Answers of the popup the splash shows when the upkeep call reports maintenance (kind 24, the
     * only one): the button runs the dialog's action; closing the popup leaves the app, since the
     * splash stays stopped behind it.
     */
    public static final class ActionCallback implements listeners.PopupCallback {
        public final int kind;
        public final SplashScreenActivity activity;
        public final CustomDialogData dialogData;

        public ActionCallback(int kind, SplashScreenActivity activity, CustomDialogData dialogData) {
            this.kind = kind;
            this.activity = activity;
            this.dialogData = dialogData;
        }

        /** A null action or target type does nothing (the popup closes). */
        @Override
        public void onAction() {
            AppUtils.openAction(this.activity, this.dialogData.getAction(), null, null);
        }

        /** An upkeep popup is not dismissed by its close button: the splash is finished instead. */
        @Override
        public void onSkip() {
            this.activity.finish();
        }
    }
}
