/*
 * Does nothing when the popup window is dismissed.
 */
package app.screens;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
   @Override
   public final void onDismiss() {
   }
}
