/*
 * Bundles an input field, the TextView for its error and the error text; the constructor sets all
 * three, and no setters exist.
 */
package net.welretro.android.struct;

import android.widget.EditText;
import android.widget.TextView;

public class InputError {
    EditText editTextInput;
    TextView textViewError;
    String errorText;

    public InputError(EditText editTextInput, TextView textViewError, String errorText) {
        this.editTextInput = editTextInput;
        this.textViewError = textViewError;
        this.errorText = errorText;
    }

    public EditText getEditTextInput() {
        return editTextInput;
    }

    public String getErrorText() {
        return errorText;
    }

    public TextView getTextViewError() {
        return textViewError;
    }
}
