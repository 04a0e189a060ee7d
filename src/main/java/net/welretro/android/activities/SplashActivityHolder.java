/*
 * Wraps a splash screen activity so it can be passed where a splash marker is expected.
 */
package net.welretro.android.activities;

public final class SplashActivityHolder implements SplashScreenActivity.Marker {
    public final SplashScreenActivity splashActivity;

    public SplashActivityHolder(SplashScreenActivity splashScreenActivity) {
        this.splashActivity = splashScreenActivity;
    }
}
