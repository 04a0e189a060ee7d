/*
 * Clears the search field on click, then reports the now-empty query to the host's
 * SearchActionListener through searchLive.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;

import app.database.SearchBarController;

public final class ClearSearchClickListener implements View.OnClickListener {
    public final EditText searchInput;
    public final SearchBarController host;

    public ClearSearchClickListener(SearchBarController host, EditText searchInput) {
        this.host = host;
        this.searchInput = searchInput;
    }

    @Override
    public void onClick(View view) {
        EditText searchInput = this.searchInput;
        // The field is cleared first, so the text read back on the next line is empty and
        // searchLive receives "".
        searchInput.setText("");
        ((SearchActionListener) host.listener).searchLive(searchInput.getText().toString().trim());
    }
}
