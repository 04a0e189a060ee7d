/*
 * Confirm click handler for a PopupDialog: it casts the dialog's callback to PopupCallback and
 * runs onAction, then dismisses. The callback must therefore be a PopupCallback.
 */
package app.dialog2;

import android.view.View;

import listeners.PopupCallback;

public final class DialogConfirmClickListener implements View.OnClickListener {

    public final PopupDialog dialog;

    public DialogConfirmClickListener(PopupDialog popupDialog) {
        this.dialog = popupDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ((PopupCallback) this.dialog.callback).onAction();
        this.dialog.dismiss();
    }
}
