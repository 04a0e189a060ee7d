package app.plans;

import app.listeners.DismissListener;
import net.welretro.android.activities.SplashScreenActivity;

/**
 * A Task2 whose run does nothing, used where a close action is required.
 */
public final class EmptyRunnable implements SplashScreenActivity.PendingAction, DismissListener {
    @Override
    public final void run() {

    }

    /** As the notice dialog's close action: runs run. */
    @Override
    public final void onDismiss() {
        run();
    }

}
