/*
 * Close icon of ChoiceDialog mode 1. It closes the feedback question without touching SURVEY or
 * sending a response.
 */
package app.dialog2;

import android.view.View;

public final class SkipClickListener implements View.OnClickListener {
   public final ChoiceDialog dialog;

   public SkipClickListener(ChoiceDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      this.dialog.dismiss();
   }
}
