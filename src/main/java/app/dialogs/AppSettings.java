/*
 * Restarts the application through the splash screen activity's hosting activity when the dialog
 * it listens to is dismissed.
 */
package app.dialogs;

import net.welretro.android.activities.SplashScreenActivity;
import net.welretro.android.main.MyApplication;

import app.listeners.DismissListener;

public final class AppSettings implements DismissListener {
    public final SplashScreenActivity activity;

    public AppSettings(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        int type = SplashScreenActivity.DEFAULT_TYPE;
        MyApplication.restartApp(this.activity.activity);
    }
}
