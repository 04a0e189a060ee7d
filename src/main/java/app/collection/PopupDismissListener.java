/*
 * A popup dismiss listener that does nothing when the popup closes.
 */
package app.collection;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    @Override
    public void onDismiss() {

    }
}
