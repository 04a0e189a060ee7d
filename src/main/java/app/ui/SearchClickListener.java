package app.ui;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.callbacks.AppUtils;
import app.database.SearchBarController;

/**
 * Runs a search from the button, rejecting input shorter than two characters after trimming.
 */
public final class SearchClickListener implements View.OnClickListener {
    public final EditText searchInput;
    public final SearchBarController host;

    public SearchClickListener(SearchBarController host, EditText searchInput) {
        this.host = host;
        this.searchInput = searchInput;
    }

    @Override
    public void onClick(View view) {
        EditText searchInput = this.searchInput;
        // The length check uses trimmed text.
        boolean tooShort = searchInput.getText().toString().trim().length() < 2;
        SearchBarController host = this.host;
        if (tooShort) {
            String message = AppUtils.getLocalizedString(2131886519);
            AppUtils.showToast((FragmentActivity) host.activity, message);
        } else {
            ((SearchActionListener) host.listener).search(searchInput.getText().toString());
            AppUtils.hideKeyboard((FragmentActivity) host.activity);
        }
    }
}
