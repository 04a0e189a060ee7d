package actions;

import app.navigation.DialogResultCallback;
import callbacks.Callback;

/**
 * The answers of the older dialogs-config callback's server dialog: the live DialogResultCallback
 * (the button opens the dialog's action).
 */
public final class DialogActionListener implements Callback {
    public final DialogResultCallback callback;

    public DialogActionListener(DialogActionHandler handler) {
        this.callback = new DialogResultCallback(handler.context);
    }

    @Override
    public void onPositive() {
        this.callback.onPositive();
    }

    @Override
    public void onNegative() {
        this.callback.onNegative();
    }

    @Override
    public void onDismiss() {
        this.callback.onDismiss();
    }
}
