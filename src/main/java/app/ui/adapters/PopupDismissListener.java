package app.ui.adapters;

import android.widget.PopupWindow;

/**
 * A no-op dismiss listener; dismissing the popup triggers no extra work.
 */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public PopupDismissListener() {
    }


    @Override
    public void onDismiss() {
        // nothing to do when the popup is dismissed
    }
}
