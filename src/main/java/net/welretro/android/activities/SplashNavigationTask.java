/*
 * Chooses where the splash screen goes next: the advertising screen until a stored flag shows it
 * was seen before login, otherwise the login screen with the splash's launch type and logout
 * reason.
 */
package net.welretro.android.activities;

import android.content.Intent;
import android.content.SharedPreferences;

import app.util.AppUtils;

import net.welretro.android.main.MyApplication;

public final class SplashNavigationTask implements SplashScreenActivity.PendingAction {
    public final SplashScreenActivity splashActivity;

    public SplashNavigationTask(SplashScreenActivity splashScreenActivity) {
        this.splashActivity = splashScreenActivity;
    }

    @Override
    public final void run() {
        int i = SplashScreenActivity.DEFAULT_TYPE;
        SplashScreenActivity splashScreenActivity = this.splashActivity;
        splashScreenActivity.getClass();
        // Mode 0 is private access, and a missing key reads as false, so a first launch takes the
        // advertising branch.
        SharedPreferences sharedPreferences = MyApplication.appContext.getSharedPreferences("generalSharedPref", 0);
        if (!sharedPreferences.getBoolean("sharedSeenTrainingActivityBeforeLogin", false)) {
            splashScreenActivity.startActivity(new Intent(splashScreenActivity.activity, AdvertisingActivity.class));
        } else {
            AppUtils.openLogin(splashScreenActivity.activity, splashScreenActivity.launchType, splashScreenActivity.logoutReason);
        }
        // Finishing in both branches removes the splash screen from the back stack.
        splashScreenActivity.finish();
    }
}
