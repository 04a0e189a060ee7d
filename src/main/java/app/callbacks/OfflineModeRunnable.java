/*
 * Runnable that, when run, passes the key "internetOfflineMode" to the splash activity's
 * handleConfig.
 */
package app.callbacks;

import net.welretro.android.activities.SplashScreenActivity;

public final class OfflineModeRunnable implements Runnable {
    public final SplashScreenActivity activity;
    public OfflineModeRunnable(SplashScreenActivity activity) { this.activity = activity; }

    @Override
    public void run() {
        activity.handleConfig("internetOfflineMode");
    }
}
