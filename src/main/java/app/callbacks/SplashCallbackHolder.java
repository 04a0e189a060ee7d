/*
 * Splash timer callback that keeps a reference to the splash screen activity it was built for.
 */
package app.callbacks;

import net.welretro.android.activities.SplashScreenActivity;
import app.ui.SplashTimerHolder;

public final class SplashCallbackHolder implements SplashTimerHolder.TimerCallback {
   public final SplashScreenActivity activity;

   public SplashCallbackHolder(SplashScreenActivity activity) {
      this.activity = activity;
   }
}
