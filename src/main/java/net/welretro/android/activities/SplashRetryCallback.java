package net.welretro.android.activities;

import dialogs.RetryNetworkDialog;

/**
 * The retry answer of the older splash retry dialog (RetryNetworkDialog): its retry button starts
 * a fresh launch attempt on this screen.
 */
public final class SplashRetryCallback implements RetryNetworkDialog.RetryNetworkCallback {
    public final SplashScreenActivity activity;

    public SplashRetryCallback(SplashScreenActivity activity) {
        this.activity = activity;
    }
}
