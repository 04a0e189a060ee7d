/*
 * Expands or collapses the changes text of the mode-0 PopupDialog. When bodyView is GONE (8) it
 * becomes VISIBLE (0) and the arrow turns to 180 degrees. Otherwise the text is hidden and the
 * arrow returns to 0.
 */
package app.dialog2;

import android.view.View;

public final class ToggleExpandClickListener implements View.OnClickListener {
   public final PopupDialog dialog;

   public ToggleExpandClickListener(PopupDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      PopupDialog popupDialog = this.dialog;
      if (popupDialog.bodyView.getVisibility() == 8) {
         popupDialog.bodyView.setVisibility(0);
         popupDialog.closeButton.setRotation(180.0F);
      } else {
         popupDialog.bodyView.setVisibility(8);
         popupDialog.closeButton.setRotation(0.0F);
      }
   }
}
