/*
 * Handles the keyboard's search action for a search field. A query under two trimmed characters
 * shows a toast; a longer one goes untrimmed to the host's searchSubmit, and the keyboard is
 * hidden.
 */
package app.ui;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.callbacks.AppUtils;
import app.database.SearchBarController;

public final class SearchEditorListener implements TextView.OnEditorActionListener {
    public final SearchBarController host;
    public final EditText searchInput;

    public SearchEditorListener(SearchBarController host, EditText searchInput) {
        this.host = host;
        this.searchInput = searchInput;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Action code 3 is EditorInfo.IME_ACTION_SEARCH; any other action returns false so the
        // default handling applies.
        if (i != 3) {
            return false;
        }
        EditText searchInput = this.searchInput;
        boolean tooShort = searchInput.getText().toString().trim().length() < 2;
        SearchBarController host = this.host;
        if (tooShort) {
            // This branch builds the message with the activity's getString, not
            // AppUtils.getLocalizedString as the click listener does.
            String message = ((FragmentActivity) host.activity).getString(2131886519);
            AppUtils.showToast((FragmentActivity) host.activity, message);
        } else {
            ((SearchActionListener) host.listener).searchSubmit(searchInput.getText().toString());
            AppUtils.hideKeyboard((FragmentActivity) host.activity);
        }
        // Returns true in both outcomes, so a rejected query is also reported as handled.
        return true;
    }
}
