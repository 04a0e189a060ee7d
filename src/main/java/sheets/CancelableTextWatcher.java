/*
 * Text watcher for TicketReplyInputSheet. After each edit it hides the subject error, clears the
 * input box's error border and makes the dialog cancelable only while the sheet has no content.
 * The other two callbacks are empty.
 */
package sheets;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.ui.TicketAttachmentManager;

public final class CancelableTextWatcher implements TextWatcher
{
    public final TicketReplyInputSheet dialog;

    public CancelableTextWatcher(TicketReplyInputSheet dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {

    }

    @Override
    public final void afterTextChanged(Editable s)
    {
        dialog.subjectError.setVisibility(View.GONE);
        TicketAttachmentManager.setErrorBorder(dialog.inputBox, false);
        // While the sheet has content, back presses and outside taps cannot dismiss the dialog.
        dialog.getDialog().setCancelable(!dialog.hasContent());
    }
}
