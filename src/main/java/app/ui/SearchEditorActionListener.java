/*
 * Handles the keyboard's search action for SearchBar2's query field, submitting the text or
 * warning when it is too short.
 */
package app.ui;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import net.welretro.android.R;

import utils.AppUtils;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchBar2 owner;
    public final EditText editText;

    public SearchEditorActionListener(SearchBar2 owner, EditText editText) {
        this.owner = owner;
        this.editText = editText;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // 3 is the IME search action
        if (actionId != 3) return false;

        EditText editText = this.editText;
        // Length is measured after trimming, so "  a " counts as 1 and is rejected, while " ab "
        // counts as 2.
        int len = editText.getText().toString().trim().length();
        SearchBar2 owner = this.owner;
        // Uses the same two-character minimum as SearchClickListener. This path calls
        // onQuerySubmitted, like the label tap.
        if (len < 2) {
            String alertMsg = owner.activity.getString(R.string.insertMinimumTwoCharForSearch);
            AppUtils.showToast(owner.activity, alertMsg);
        } else {
            // The untrimmed text is what gets submitted, so " ab " reaches onQuerySubmitted with
            // its spaces.
            String query = editText.getText().toString();
            owner.callback.onQuerySubmitted(query);
            AppUtils.hideKeyboard(owner.activity);
        }

        // The search action is consumed whether or not the query was accepted; other actions
        // returned false above.
        return true;
    }
}
