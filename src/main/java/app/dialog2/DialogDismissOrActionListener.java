/*
 * Click handler for a PopupDialog: when fromUpkeep is set it calls the PopupCallback's onSkip and
 * leaves the dialog open; otherwise it dismisses the dialog without touching the callback.
 */
package app.dialog2;

import android.view.View;

import listeners.PopupCallback;

public final class DialogDismissOrActionListener implements View.OnClickListener {

    public final PopupDialog dialog;

    public DialogDismissOrActionListener(PopupDialog popupDialog) {
        this.dialog = popupDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PopupDialog popupDialog = this.dialog;
        if (popupDialog.fromUpkeep) {
            ((PopupCallback) popupDialog.callback).onSkip();
        } else {
            popupDialog.dismiss();
        }
    }
}
