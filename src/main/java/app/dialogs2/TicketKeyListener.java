/*
 * Back-key handler for TicketRepliesDialog that mirrors the close button: pending text or media
 * opens the confirmation dialog, and otherwise the dialog closes.
 */
package app.dialogs2;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.callbacks.AppUtils;
import app.dialog2.ConfigurableDialog;
import app.model.ConfirmDialogConfig;

public final class TicketKeyListener implements DialogInterface.OnKeyListener {
	public final TicketRepliesDialog owner;

	public TicketKeyListener(TicketRepliesDialog owner) {
		this.owner = owner;
	}

	@Override
	public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
		// Only the non-down back event is handled, so one press acts once. Returning true consumes
		// it, while the down event and other keys return false and go to default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
			TicketRepliesDialog owner = this.owner;
			if (owner.hasUnsavedInput()) {
				(new ConfigurableDialog(owner.hostActivity, new ConfirmDialogConfig(AppUtils.getLocalizedString(2131886381), AppUtils.getLocalizedString(2131886139), AppUtils.getLocalizedString(2131886381), AppUtils.getLocalizedString(2131886939), 0, true), new TicketCloseCallback(owner))).show();
			} else {
				owner.dismiss();
			}

			return true;
		} else {
			return false;
		}
	}
}
