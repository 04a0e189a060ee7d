/*
 * Closes the TrackDialog it was built with when its view is clicked, and does nothing else.
 */
package app.dialog2;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
   public final TrackDialog dialog;

   public CancelClickListener(TrackDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      this.dialog.dismiss();
   }
}
