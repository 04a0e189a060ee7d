package dialogs;

import androidx.fragment.app.FragmentActivity;

import app.dialog2.FanumNoticeDialog;
import net.welretro.android.activities.SplashScreenActivity;

/**
 * The notice the older splash token callback (SplashTokenCallback) shows before it moves on: the
 * live FanumNoticeDialog, whose dismissal runs the pending splash step.
 */
public final class TokenDialog {
    public final FanumNoticeDialog dialog;

    public TokenDialog(FragmentActivity activity, boolean cancelable, SplashScreenActivity.PendingAction pendingAction) {
        this.dialog = new FanumNoticeDialog(activity, cancelable, pendingAction::run);
    }

    public void show() {
        this.dialog.show();
    }
}
