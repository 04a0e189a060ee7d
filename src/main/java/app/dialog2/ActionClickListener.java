/*
 * Notifies the dialog's MessageCallback of the click, passing the dialog's close button view, and
 * only after that dismisses the dialog.
 */
package app.dialog2;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
   public final MessageDialog dialog;

   public ActionClickListener(MessageDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      MessageDialog messageDialog = this.dialog;
      messageDialog.callback.onActionClicked(messageDialog.closeButton);
      messageDialog.dismiss();
   }
}
