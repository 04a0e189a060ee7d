package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.welretro.android.activities.AddTicketActivity;

import app.ui.TicketAttachmentManager;

// hides the message and the error border of a field as the user types
public final class AddTicketTextWatcher implements TextWatcher {
    public final AddTicketActivity activity;
    public final TextView view;
    public final FrameLayout layout; // optional
    public final EditText text;

    /**
     * Pass a null layout when the error border sits on the text field itself rather than on a
     * surrounding frame.
     */
    public AddTicketTextWatcher(AddTicketActivity activity, TextView view, FrameLayout layout, EditText text) {
        this.activity = activity;
        this.view = view;
        this.layout = layout;
        this.text = text;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // no-op
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // no-op
    }

    /**
     * Runs after every edit, including one that empties the field, so the message is hidden even
     * when the input becomes blank.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // hide the message for this view
        view.setVisibility(View.GONE);
        // remove the error background for this view
        if (layout != null) {
            TicketAttachmentManager.setErrorBorder(layout, false);
        }
        else {
            TicketAttachmentManager.setErrorBorder(text, false);
        }
    }
}
