/*
 * Serves TicketRepliesDialog in two roles: as the TicketCallback given to its attachment
 * controller and as the listener of the discard-confirmation dialog. Progress events lock or
 * restore the form, and completion forwards the response to ticketListener and closes the dialog.
 * Cancelling the confirmation also closes the dialog, while onConfirm leaves it open.
 */
package app.dialogs2;

import app.callbacks.AppUtils;
import app.dialog2.DialogActionListener;
import app.ui.TicketCallback;
import net.welretro.android.struct.CompleteTicketResponse;

public final class TicketCloseCallback implements TicketCallback, DialogActionListener {
	public final TicketRepliesDialog owner;

	public TicketCloseCallback(TicketRepliesDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onStarted() {
		TicketRepliesDialog owner = this.owner;
		// While input is unsaved the dialog is made non-cancelable, so the back key and outside
		// touches cannot close it by default.
		owner.getDialog().setCancelable(!owner.hasUnsavedInput());
	}

	@Override
	public void onFailed() {
		TicketRepliesDialog owner = this.owner;
		TicketRepliesDialog.restoreState(owner);
		owner.statusText.setText(AppUtils.getLocalizedString(2131886855));
	}

	@Override
	public void onCompleted(CompleteTicketResponse response) {
		TicketRepliesDialog owner = this.owner;
		owner.ticketListener.onCompleted(response);
		owner.dismiss();
	}

	@Override
	public void onFinished() {
		TicketRepliesDialog.restoreState(this.owner);
	}

	@Override
	public void onConfirm() {
	}

	@Override
	public void onCancel() {
		this.owner.dismiss();
	}
}
