/*
 * Wires a search field with three companion views: a search label, a delete icon and a search
 * icon. The constructor finds them in the given view and sets their starting visibility from the
 * current text. It then attaches listeners: a text watcher keeps the visibility in step, tapping
 * the label goes through SearchClickListener, the delete icon clears the text, and the keyboard
 * search action submits.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import net.welretro.android.R;

public final class SearchBar2 {
    public final FragmentActivity activity;
    public final SearchBarListener callback;

    public SearchBar2(FragmentActivity activity, View view, SearchBarListener callback) {
        this.activity = activity;
        this.callback = callback;
        TextView searchLabel = view.findViewById(R.id.txt_search);
        ImageView searchIcon = view.findViewById(R.id.img_search);
        ImageView deleteIcon = view.findViewById(R.id.img_deleteText);
        EditText query = view.findViewById(R.id.edt_query);
        // Uses the same rule as SearchVisibilityWatcher, so prefilled text starts in the
        // typed-text state before any edit fires the watcher.
        boolean isEmpty = query.getText().toString().length() == 0;
        if (isEmpty) {
            searchLabel.setVisibility(View.GONE);
            deleteIcon.setVisibility(View.GONE);
            searchIcon.setVisibility(View.VISIBLE);
        } else {
            searchLabel.setVisibility(View.VISIBLE);
            deleteIcon.setVisibility(View.VISIBLE);
            searchIcon.setVisibility(View.GONE);
        }
        query.addTextChangedListener(new SearchVisibilityWatcher(this, searchLabel, deleteIcon, searchIcon));
        searchLabel.setOnClickListener(new SearchClickListener(this, query));
        deleteIcon.setOnClickListener(new ClearTextClickListener(query));
        query.setOnEditorActionListener(new SearchEditorActionListener(this, query));
    }

    public interface SearchBarListener {
        void onQuerySubmitted(String query);

        void onQueryChanged(String query);
    }
}
