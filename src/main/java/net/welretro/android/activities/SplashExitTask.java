/*
 * Runs once update information is known and either ends the process for a forced update or lets
 * the splash screen continue into the main activity.
 */
package net.welretro.android.activities;

import net.welretro.android.struct.UpdateInfo;

public final class SplashExitTask implements SplashScreenActivity.PendingAction {

    public final SplashScreenActivity splashActivity;
    public final UpdateInfo exitChecker;

    public SplashExitTask(SplashScreenActivity splashScreenActivity, UpdateInfo updateInfo) {
        this.splashActivity = splashScreenActivity;
        this.exitChecker = updateInfo;
    }

    @Override
    public final void run() {
        if (this.exitChecker.isForceUpdate()) {
            // Ends the whole process, not just this activity, so nothing after it runs.
            System.exit(0);
            return;
        }
        Boolean bool = Boolean.FALSE;
        SplashScreenActivity splashScreenActivity = this.splashActivity;
        splashScreenActivity.launching = bool;
        splashScreenActivity.openMainActivity(null);
    }
}
