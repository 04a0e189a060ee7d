package app.dialogs;

import app.callbacks.AppUtils;
import listeners.PopupCallback;

import net.welretro.android.activities.SplashScreenActivity;
import net.welretro.android.struct.CustomDialogData;

/**
 * Answers of the popup the splash shows when the upkeep call reports maintenance (kind 24, the
 * only one): the button runs the dialog's action, closing the popup leaves the app, since the
 * splash stays stopped behind it.
 */
public final class ActionCallback implements PopupCallback {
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
