/*
 * Close-icon listener of the mode-0 PopupDialog. Its dismiss also notifies that dialog's dismiss
 * callback.
 */
package app.dialog2;

import android.view.View;

public final class DismissOnClickListener implements View.OnClickListener {
   public final PopupDialog dialog;

   public DismissOnClickListener(PopupDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      this.dialog.dismiss();
   }
}
