/*
 * TextWatcher tied to RegisterFragment's reference-code field that keeps the clear icon's
 * visibility in step with the field. The before and on hooks are empty.
 */
package login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

public final class ReferenceCodeWatcher
        implements TextWatcher {

    public final RegisterFragment fragment;
    /**
     * The length is read from this field rather than from the Editable passed in. RegisterFragment
     * attaches the watcher to this same field, so both give the same text.
     */
    public final EditText editText;

    public ReferenceCodeWatcher(RegisterFragment fragment, EditText editText) {
        this.fragment = fragment;
        this.editText = editText;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The icon is shown while there is text and hidden once the field is empty.
        if (editText.length() > 0) {
            fragment.clearReferenceImage.setVisibility(View.VISIBLE);
        } else {
            fragment.clearReferenceImage.setVisibility(View.GONE);
        }
    }
}
