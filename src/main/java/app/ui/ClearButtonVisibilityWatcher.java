/*
 * Text watcher that toggles three views after each edit: while the text is non-empty the
 * placeholder view and clear icon show and the search icon is gone, and when it is empty the
 * reverse holds.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.database.SearchBarController;

public final class ClearButtonVisibilityWatcher implements TextWatcher {
    public final TextView placeholder;
    public final ImageView clearIcon;
    public final ImageView searchIcon;

    public ClearButtonVisibilityWatcher(SearchBarController SearchBarController, TextView view, ImageView img, ImageView img2) {
        this.placeholder = view;
        this.clearIcon = img;
        this.searchIcon = img2;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Only zero versus non-zero length matters; for example typing one character into an empty
        // box hides the search icon and shows the other two views.
        int defaultCap = editable.toString().length();
        TextView textView = this.placeholder;
        ImageView clearBtn = this.clearIcon;
        ImageView searchBtn = this.searchIcon;

        if (defaultCap != 0) {
            textView.setVisibility(View.VISIBLE);
            clearBtn.setVisibility(View.VISIBLE);
            searchBtn.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.GONE);
            clearBtn.setVisibility(View.GONE);
            searchBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * No work here or in onTextChanged; visibility is settled once per edit in afterTextChanged.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
