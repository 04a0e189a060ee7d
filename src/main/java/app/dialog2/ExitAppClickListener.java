/*
 * Click handler for a PingVpnDialog that ends the whole process with exit status 0.
 */
package app.dialog2;

import android.view.View;

public final class ExitAppClickListener implements View.OnClickListener {
   public final PingVpnDialog dialog;

   public ExitAppClickListener(PingVpnDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      System.exit(0);
      this.dialog.dismiss();
   }
}
