/*
 * Clears a field's validation error as soon as its text changes. After each edit it hides the
 * error label and removes the highlight, from the frame container when one was given and from the
 * input itself otherwise.
 */
package app.dialogs;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ui.TicketAttachmentController;

import net.welretro.android.activities.AddTicketActivity;

public final class ClearErrorWatcher implements TextWatcher {

    public final TextView errorView;
    public final FrameLayout container;
    public final AddTicketActivity activity;
    public final EditText input;

    public ClearErrorWatcher(AddTicketActivity addTicketActivity, TextView textView, FrameLayout frameLayout, EditText editText) {
        this.activity = addTicketActivity;
        this.errorView = textView;
        this.container = frameLayout;
        this.input = editText;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        this.errorView.setVisibility(View.GONE);
        AddTicketActivity activity2 = this.activity;
        FrameLayout frameLayout = this.container;
        // A null container means the field has no wrapping frame, so the EditText carries the
        // highlight instead.
        if (frameLayout != null) {
            // getClass() only makes a null form controller throw before the static highlight call.
            activity2.formValidator.getClass();
            TicketAttachmentController.setHighlight(frameLayout, false);
        } else {
            activity2.formValidator.getClass();
            TicketAttachmentController.setHighlight(this.input, false);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) { }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) { }
}
