/*
 * TextWatcher that, after each edit, shows SearchBar2's label and delete icon and hides its search
 * icon while the field holds any text. It does the reverse when the field is empty.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class SearchVisibilityWatcher implements TextWatcher {
    public final SearchBar2 owner;
    public final TextView searchLabel;
    public final ImageView deleteIcon;
    public final ImageView searchIcon;

    public SearchVisibilityWatcher(
            SearchBar2 owner,
            TextView searchLabel,
            ImageView deleteIcon,
            ImageView searchIcon) {
        this.owner = owner;
        this.searchLabel = searchLabel;
        this.deleteIcon = deleteIcon;
        this.searchIcon = searchIcon;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Raw length, not trimmed: a single space counts as text, so the delete icon shows even
        // though SearchEditorActionListener would reject that query.
        int length = s.toString().length();
        TextView label = this.searchLabel;
        ImageView deleteImg = this.deleteIcon;
        ImageView searchImg = this.searchIcon;

        if (length != 0) {
            label.setVisibility(View.VISIBLE);
            deleteImg.setVisibility(View.VISIBLE);
            searchImg.setVisibility(View.GONE);
        } else {
            label.setVisibility(View.GONE);
            deleteImg.setVisibility(View.GONE);
            searchImg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
