/*
 * Reloads the search history screen when the query in the result page's search bar changes or is
 * submitted; both events do the same work.
 */
package hb;

import app.search.SearchHistoryFragment;
import app.ui.SearchBar2;
import net.welretro.android.activities.MainActivity;

public final class SearchBarRefreshListener implements SearchBar2.SearchBarListener {
    public final SearchResultFragment fragment;

    public SearchBarRefreshListener(final SearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onQueryChanged(final String s) {
        // The history fragment is looked up by its "search" tag in the activity's fragment manager
        // and skipped if absent or not attached; the cast requires the host to be MainActivity.
        final SearchHistoryFragment historyFragment = (SearchHistoryFragment) ((MainActivity) this.fragment.activity).getSupportFragmentManager().findFragmentByTag("search");
        if (historyFragment != null && historyFragment.isAdded()) {
            historyFragment.loadHistory();
        }
    }

    @Override
    public final void onQuerySubmitted(final String s) {
        final SearchHistoryFragment historyFragment = (SearchHistoryFragment) ((MainActivity) this.fragment.activity).getSupportFragmentManager().findFragmentByTag("search");
        if (historyFragment != null && historyFragment.isAdded()) {
            historyFragment.loadHistory();
        }
    }
}
