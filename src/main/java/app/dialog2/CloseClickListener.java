/*
 * Closes the InfoDialog it was built with when clicked, and calls no other callback.
 */
package app.dialog2;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
   public final InfoDialog dialog;

   public CloseClickListener(InfoDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      this.dialog.dismiss();
   }
}
