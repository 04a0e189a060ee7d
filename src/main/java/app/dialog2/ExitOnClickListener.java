/*
 * Update button of a mode-0 PopupDialog, the only mode in which url holds a String. It opens that
 * URL from the dialog's activity and then exits the process with status 0.
 */
package app.dialog2;

import android.view.View;

import app.callbacks.AppUtils;

public final class ExitOnClickListener implements View.OnClickListener {
   public final PopupDialog dialog;

   public ExitOnClickListener(PopupDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      PopupDialog popupDialog = this.dialog;
      String url = (String)popupDialog.url;
      AppUtils.openUrl(popupDialog.activity, url);
      System.exit(0);
   }
}
