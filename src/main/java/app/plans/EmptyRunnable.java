package app.plans;

import net.welretro.android.activities.SplashScreenActivity;

/**
 * A Task2 whose run does nothing, used where a close action is required.
 */
public final class EmptyRunnable implements SplashScreenActivity.Task2 {
    @Override
    public final void run() {

    }

}
