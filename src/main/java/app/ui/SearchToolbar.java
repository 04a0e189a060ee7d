/*
 * Toolbar that switches between a title mode (title, back and search buttons) and a search mode
 * (edit field and close button). One click handler serves all three buttons. Back defers to the
 * activity, search enters search mode with the keyboard shown, and close clears the text and
 * returns to title mode. Every text change in the field, including that clear, is reported to the
 * ResetCallback through SearchTextWatcher.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import net.welretro.android.R;

import utils.AppUtils;

public final class SearchToolbar implements View.OnClickListener {
    public final FragmentActivity activity;
    public final SearchToolbar.ResetCallback callback;
    public ImageView searchButton;
    public TextView sortTitle;
    public EditText searchEdit;
    public TextView toolbarTitle;
    public ImageView backButton;
    public ImageView closeButton;

    public SearchToolbar(
            FragmentActivity activity,
            @NonNull View view,
            SearchToolbar.ResetCallback callback) {
        this.activity = activity;
        this.callback = callback;

        backButton = view.findViewById(R.id.img_backToolbar);
        searchButton = view.findViewById(R.id.img_search);
        closeButton = view.findViewById(R.id.img_close);
        searchEdit = view.findViewById(R.id.edt_search);
        sortTitle = view.findViewById(R.id.txt_sort_title);
        backButton = view.findViewById(R.id.img_backToolbar);
        toolbarTitle = view.findViewById(R.id.txt_toolbarTitle);

        backButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);

        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
    }

    /**
     * Restores title mode and hides the keyboard but leaves the field's text as it is. Callers
     * that want it empty, as the close button does, clear it first.
     */
    public final void resetToolbar() {
        searchButton.setVisibility(View.VISIBLE);
        AppUtils.hideKeyboard(activity);
        toolbarTitle.setVisibility(View.VISIBLE);

        backButton.setVisibility(View.VISIBLE);
        searchEdit.setVisibility(View.GONE);

        toolbarTitle.setVisibility(View.VISIBLE);

        closeButton.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        ComponentActivity activity = this.activity;

        if (id == R.id.img_backToolbar) {
            activity.onBackPressed();
        } else {
            if (id == R.id.img_close) {
                // Clearing first fires SearchTextWatcher, so the callback sees the empty text
                // before the views switch back.
                searchEdit.setText("");
                searchEdit.clearFocus();
                resetToolbar();
            } else if (view.getId() == R.id.img_search) {
                toolbarTitle.setVisibility(View.GONE);
                backButton.setVisibility(View.GONE);

                searchEdit.setVisibility(View.VISIBLE);

                toolbarTitle.setVisibility(View.GONE);

                // The field was made VISIBLE just above; a view that is gone cannot take focus, so
                // this call has to come after that.
                AppUtils.focusAndShowKeyboard(activity, searchEdit);
                searchButton.setVisibility(View.GONE);
                closeButton.setVisibility(View.VISIBLE);
            }
        }
    }

    public interface ResetCallback {
        void onSearchTextChanged();
    }
}
