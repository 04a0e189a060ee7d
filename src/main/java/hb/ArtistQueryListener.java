/*
 * Restarts the artist search for each query from the shared search bar, and typed and submitted
 * queries are handled the same way. It clears the artists list, stores the query on this tab and
 * its parent SearchResultFragment, shows the searching-for text, and requests the page at offset
 * 0.
 */
package hb;

import app.ui.SearchBar2;

public final class ArtistQueryListener implements SearchBar2.SearchBarListener {
    public final SearchArtistFragment fragment;
    public final SearchResultFragment parent;

    public ArtistQueryListener(SearchArtistFragment searchArtistFragment, SearchResultFragment searchResultFragment) {
        this.fragment = searchArtistFragment;
        this.parent = searchResultFragment;
    }

    @Override
    public final void onQueryChanged(String str) {
        SearchArtistFragment searchArtistFragment = this.fragment;
        searchArtistFragment.artists.clear();
        searchArtistFragment.adapter.notifyDataSetChanged();
        // The query is stored on the fragment because ArtistScrollListener reads it there when it
        // requests further pages.
        searchArtistFragment.query = str;
        searchArtistFragment.loader.search2(0, str, false);
        SearchResultFragment searchResultFragment = this.parent;
        searchResultFragment.showSearchingFor(str);
        searchResultFragment.query = str;
    }

    @Override
    public final void onQuerySubmitted(String str) {
        SearchArtistFragment searchArtistFragment = this.fragment;
        searchArtistFragment.artists.clear();
        searchArtistFragment.adapter.notifyDataSetChanged();
        searchArtistFragment.query = str;
        searchArtistFragment.loader.search2(0, str, false);
        SearchResultFragment searchResultFragment = this.parent;
        searchResultFragment.showSearchingFor(str);
        searchResultFragment.query = str;
    }
}
