package app.dialog;

import android.content.Context;

import app.callbacks.AppUtils;
import listeners.PopupCallback;
import net.welretro.android.struct.Action;

/**
 * Answers the server dialog that ActionDialog shows: the button opens the action built from the
 * link, closing the dialog does nothing more.
 */
public final class LaunchActionCallback implements PopupCallback {
    public final Context context;
    public final Action action;

    public LaunchActionCallback(Context context, Action action) {
        this.context = context;
        this.action = action;
    }

    @Override
    public void onAction() {
        AppUtils.openAction(this.context, this.action, null, null);
    }

    @Override
    public void onSkip() {
    }
}
