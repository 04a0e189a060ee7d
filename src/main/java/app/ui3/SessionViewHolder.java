package app.ui3;

/** Dismisses the popup of its controller when run. */
public class SessionViewHolder implements Runnable {
    public final PopupController controller;

    public SessionViewHolder(PopupController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        if (controller.popupWindow != null && controller.popupWindow.isShowing()) {
            controller.popupWindow.dismiss();
        }
    }
}
