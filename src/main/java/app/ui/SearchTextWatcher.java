/*
 * TextWatcher for SearchToolbar's field that, after every edit, calls the toolbar callback's
 * onSearchTextChanged.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;

public final class SearchTextWatcher implements TextWatcher {
    public final SearchToolbar toolbar;

    public SearchTextWatcher(SearchToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @SuppressLint("CheckResult")
    @Override
    public final void afterTextChanged(Editable s) {
        SearchToolbar owner = toolbar;
        owner.searchEdit.getText().toString();
        // No text is passed; it can be read through the toolbar's public searchEdit. Clearing the
        // field on close also triggers this call.
        owner.callback.onSearchTextChanged();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }
}
