/*
 * Closes a PingVpnDialog and, when the dialog has a dismiss listener, tells the splash screen
 * first.
 */
package app.dialog2;

import android.view.View;

import app.dialogs.AppSettings;
import net.welretro.android.activities.SplashScreenActivity;

public final class SplashExitClickListener implements View.OnClickListener {
   public final PingVpnDialog dialog;

   public SplashExitClickListener(PingVpnDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      // The listener must be an AppSettings. Its activity's upkeepDialog is cleared before
      // checkLaunchState runs, so that check sees no dialog recorded. With no listener the dialog
      // only closes.
      Object listener = this.dialog.dismissListener;
      if (listener != null) {
         AppSettings settings = (AppSettings) listener;
         SplashScreenActivity activity = settings.activity;
         activity.upkeepDialog = null;
         activity.checkLaunchState();
      }

      this.dialog.dismiss();
   }
}
