/*
 * Implements the popup dismiss callback with an empty body, so a dismiss triggers no action.
 */
package app.fragments;

import android.widget.PopupWindow;

public final class NoopDismissListener implements PopupWindow.OnDismissListener {

    @Override
    public void onDismiss() {
    }
}
