/*
 * Handles the buttons of the splash-screen dialog: the positive button runs the dialog's action,
 * the negative button does nothing, and dismissing the dialog ends the process.
 */
package app.callbacks;

import net.welretro.android.activities.SplashScreenActivity;
import net.welretro.android.struct.AppAction;
import net.welretro.android.struct.DialogInfo;
import callbacks.Callback;
import utils.AppUtils;

public final class SplashDialogListener implements Callback {
    public final SplashScreenActivity activity;
    public final DialogInfo item;

    public SplashDialogListener(SplashScreenActivity activity, DialogInfo item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onPositive() {
        AppAction action = item.getAction();
        AppUtils.handlePlanAction(activity.activity, action);
    }

    @Override
    public void onNegative() {}

    @Override
    public void onDismiss() {
        // System.exit(0) terminates the whole process, so closing this dialog quits the app rather
        // than continuing past the splash screen.
        System.exit(0);
    }
}
