/*
 * Closes the reply sheet when the user confirms discarding an unsent reply; choosing the negative
 * option leaves the sheet open.
 */
package sheets;

import dialogs.ConfirmationDialog;

public final class ConfirmDialogCallback implements ConfirmationDialog.ConfirmationListener {
    public final TicketReplyInputSheet dialog;

    public ConfirmDialogCallback(TicketReplyInputSheet dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPositive() {
        dialog.dismiss();
    }

    @Override
    public void onNegative() {
    }
}
