package app.ui3;

import android.widget.PopupWindow;

/**
 * The dismiss task of a PopupController: closes its popup window if it is still showing.
 */
public final class SessionViewHolder implements Runnable {
    public final PopupController controller;

    public SessionViewHolder(PopupController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        PopupWindow popupWindow = controller.popupWindow;
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
