/*
 * Text watcher for a search field that calls the StateListener after every edit and also reports
 * when the text becomes empty.
 */
package app.follow.callback;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.StateListener;

public final class SearchTextWatcher implements TextWatcher
{
    public final StateListener listener;
    
    public SearchTextWatcher(final StateListener listener) {
        this.listener = listener;
    }
    
    @Override
    public final void afterTextChanged(final Editable editable) {
        editable.toString();
        this.listener.onAction();
        // onAction fires on every change, and isEmpty fires as well only at length 0, so clearing
        // the field triggers both in that order.
        if (editable.toString().length() == 0) {
            this.listener.isEmpty();
        }
    }
    
    /**
     * Only the after-change callback is used; the other two are left empty.
     */
    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
    }
    
    @Override
    public final void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
    }
}
