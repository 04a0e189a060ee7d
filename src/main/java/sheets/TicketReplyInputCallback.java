/*
 * Receives attachment events for a TicketReplyInputSheet. When uploads finish or files change,
 * resetSendState returns the sheet to its editable state, and a file change also sets the status
 * text to retry. An empty file list makes the dialog cancelable only when no text or files remain.
 * A submitted reply goes to the sheet's replyCallback, and then the sheet closes.
 */
package sheets;

import utils.AppUtils;
import app.ui.TicketAttachmentManager;
import net.welretro.android.R;
import net.welretro.android.struct.TicketReplyData;

public final class TicketReplyInputCallback implements TicketAttachmentManager.TicketAttachmentListener {

    public final TicketReplyInputSheet owner;

    public TicketReplyInputCallback(TicketReplyInputSheet owner) {
        this.owner = owner;
    }

    @Override
    public void onUploadsFinished() {
        TicketReplyInputSheet.resetSendState(owner);
    }

    @Override
    public void onFilesChanged() {
        final TicketReplyInputSheet sheet = owner;
        TicketReplyInputSheet.resetSendState(sheet);

        sheet.statusText.setText(AppUtils.getStringRes(R.string.retry));
    }

    @Override
    public void onFilesEmpty() {
        int anyInput = TicketReplyInputSheet.noValue;
        final TicketReplyInputSheet sheet = owner;

        sheet.getDialog().setCancelable(!sheet.hasContent());
    }

    @Override
    public void onTicketSubmitted(TicketReplyData replyData) {

        TicketReplyInputSheet sheet = owner;

        sheet.replyCallback.onTicketSubmitted(replyData);
        sheet.dismiss();
    }
}
