/*
 * Restarts the album search whenever the shared search bar reports a query, and typed and
 * submitted queries run the same steps. It empties the fragment's list, records the query on both
 * the album tab and its parent SearchResultFragment, and asks the loader for the page at offset 0.
 */
package hb;

import app.ui.SearchBar2;

public final class AlbumSearchQueryListener implements SearchBar2.SearchBarListener {
    public final SearchAlbumFragment fragment;
    public final SearchResultFragment parent;

    public AlbumSearchQueryListener(SearchAlbumFragment searchAlbumFragment, SearchResultFragment searchResultFragment) {
        this.fragment = searchAlbumFragment;
        this.parent = searchResultFragment;
    }

    @Override
    public final void onQueryChanged(String str) {
        SearchAlbumFragment searchAlbumFragment = this.fragment;
        // Clearing before the request keeps stale albums from mixing with the new page, because
        // AlbumPageCallback only appends.
        searchAlbumFragment.albums.clear();
        searchAlbumFragment.adapter.notifyDataSetChanged();
        searchAlbumFragment.query = str;
        searchAlbumFragment.loader.search2(0, str, false);
        SearchResultFragment searchResultFragment = this.parent;
        searchResultFragment.showSearchingFor(str);
        searchResultFragment.query = str;
    }

    @Override
    public final void onQuerySubmitted(String str) {
        SearchAlbumFragment searchAlbumFragment = this.fragment;
        searchAlbumFragment.albums.clear();
        searchAlbumFragment.adapter.notifyDataSetChanged();
        searchAlbumFragment.query = str;
        searchAlbumFragment.loader.search2(0, str, false);
        SearchResultFragment searchResultFragment = this.parent;
        searchResultFragment.showSearchingFor(str);
        searchResultFragment.query = str;
    }
}
