package app.dialog2;

import android.view.View;

/**
 * Skip button of the update popup. In mode 0 dismissing also runs the dismiss callback.
 */
public final class HideClickListener implements View.OnClickListener {
   public final PopupDialog dialog;

   public HideClickListener(PopupDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      this.dialog.dismiss();
   }
}
