package app.search;

import androidx.fragment.app.FragmentActivity;

/** The main screen's search bar: the activity whose "search" fragment it resets as the text changes. */
public class SearchBarHelper {
    public final FragmentActivity activity;

    public SearchBarHelper(FragmentActivity activity) {
        this.activity = activity;
    }
}
