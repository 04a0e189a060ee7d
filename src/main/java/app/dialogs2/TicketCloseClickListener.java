/*
 * Close-button handler for TicketRepliesDialog. When text or media is pending it opens a
 * ConfigurableDialog asking for confirmation, with a TicketCloseCallback deciding the outcome;
 * with nothing pending the dialog is dismissed at once.
 */
package app.dialogs2;

import android.view.View;

import app.callbacks.AppUtils;
import app.dialog2.ConfigurableDialog;
import app.model.ConfirmDialogConfig;

public final class TicketCloseClickListener implements View.OnClickListener {
	public final TicketRepliesDialog owner;

	public TicketCloseClickListener(TicketRepliesDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		TicketRepliesDialog owner = this.owner;
		if (owner.hasUnsavedInput()) {
			(new ConfigurableDialog(owner.hostActivity, new ConfirmDialogConfig(AppUtils.getLocalizedString(2131886381), AppUtils.getLocalizedString(2131886139), AppUtils.getLocalizedString(2131886381), AppUtils.getLocalizedString(2131886939), 0, true), new TicketCloseCallback(owner))).show();

		} else {
			owner.dismiss();
		}
	}
}
