/*
 * Forwards every query from the history screen's search bar, typed or submitted, to
 * SearchHistoryFragment.openSearch together with that fragment.
 */
package hb;

import app.search.SearchHistoryFragment;
import app.ui.SearchBar2;

public final class SearchHistoryQueryListener implements SearchBar2.SearchBarListener {
    public final SearchHistoryFragment fragment;

    public SearchHistoryQueryListener(SearchHistoryFragment searchHistoryFragment) {
        this.fragment = searchHistoryFragment;
    }

    @Override
    public final void onQueryChanged(String str) {
        SearchHistoryFragment.openSearch(this.fragment, str);
    }

    @Override
    public final void onQuerySubmitted(String str) {
        SearchHistoryFragment.openSearch(this.fragment, str);
    }
}
