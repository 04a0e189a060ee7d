/*
 * Validates a search query on click and forwards it. In the SearchBar2 form it goes to the bar's
 * callback through onQuerySubmitted; otherwise it goes to the host's SearchActionListener through
 * search. A query shorter than two characters after trimming only shows a toast, and an accepted
 * query also hides the keyboard.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.callbacks.AppUtils;
import app.database.SearchBarController;

public final class SearchClickListener implements View.OnClickListener {
    public final EditText searchInput;
    public final SearchBarController host;

    /** Set for the SearchBar2 form, whose label submits to the bar's callback. */
    public SearchBar2 bar;

    public SearchClickListener(SearchBar2 bar, EditText searchInput) {
        // host is left null in this form; onClick checks bar first and returns, so host is never
        // read.
        this.host = null;
        this.bar = bar;
        this.searchInput = searchInput;
    }

    /**
     * bar stays null here, which sends onClick to the host branch.
     */
    public SearchClickListener(SearchBarController host, EditText searchInput) {
        this.host = host;
        this.searchInput = searchInput;
    }

    @Override
    public void onClick(View view) {
        if (bar != null) {
            String text = searchInput.getText().toString();
            // The length check trims, but the untrimmed text is submitted; for example " ab "
            // passes and is sent with its spaces.
            if (text.trim().length() < 2) {
                AppUtils.showToast(bar.activity, AppUtils.getLocalizedString(2131886519));
            } else {
                bar.callback.onQuerySubmitted(text);
                AppUtils.hideKeyboard(bar.activity);
            }
            return;
        }
        EditText searchInput = this.searchInput;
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
