/*
 * Intercepts the back key for the ticket reply sheet. If the reply has content, it asks for
 * confirmation before discarding it; if the reply is empty, it closes the sheet at once.
 */
package sheets;

import android.content.DialogInterface;
import android.view.KeyEvent;

import dialogs.ConfirmationDialog;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final TicketReplyInputSheet sheet;

    public DialogKeyListener(TicketReplyInputSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Acts only on the non-down back event and returns true there to consume it; the key press
        // itself returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() != KeyEvent.ACTION_DOWN) {
            if (sheet.hasContent()) {
                new ConfirmationDialog(sheet.activity, androidx.appcompat.widget.ConfirmationTexts.discardReply(), new ConfirmDialogCallback(sheet)).show();
            } else {
                sheet.dismiss();
            }
            return true;
        }
        return false;
    }
}
