/*
 * Restarts the track search in SearchTracksFragment whenever the search bar text changes or is
 * submitted, handling both events identically. The old results are cleared and the adapter
 * notified before the first page of the new query is requested. The parent SearchResultFragment's
 * title and stored query are then updated to match.
 */
package hb;

import app.ui.SearchBar2;

public final class QueryListener implements SearchBar2.SearchBarListener {
    public final SearchResultFragment parentFragment;
    public final SearchTracksFragment fragment;

    public QueryListener(final SearchTracksFragment fragment,
                         final SearchResultFragment parentFragment) {
        this.fragment = fragment;
        this.parentFragment = parentFragment;
    }

    @Override
    public final void onQueryChanged(final String query) {
        this.fragment.tracks.clear();
        this.fragment.trackAdapter.notifyDataSetChanged();
        this.fragment.query = query;
        this.fragment.trackLoader.search2(0, query, false);
        this.parentFragment.showSearchingFor(query);
        this.parentFragment.query = query;
    }

    @Override
    public final void onQuerySubmitted(final String query) {
        this.fragment.tracks.clear();
        this.fragment.trackAdapter.notifyDataSetChanged();
        this.fragment.query = query;
        this.fragment.trackLoader.search2(0, query, false);
        this.parentFragment.showSearchingFor(query);
        this.parentFragment.query = query;
    }
}
