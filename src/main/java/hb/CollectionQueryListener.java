/*
 * Restarts the collection search for each query from the shared search bar, and onQueryChanged and
 * onQuerySubmitted run the same sequence. The collections list is emptied and redrawn, and the
 * query is stored on both this tab and the parent SearchResultFragment. The parent shows the
 * searching-for text, and the loader requests from offset 0.
 */
package hb;

import app.ui.SearchBar2;

public final class CollectionQueryListener implements SearchBar2.SearchBarListener {
    public final SearchCollectionFragment fragment;
    public final SearchResultFragment parent;

    public CollectionQueryListener(SearchCollectionFragment searchCollectionFragment, SearchResultFragment searchResultFragment) {
        this.fragment = searchCollectionFragment;
        this.parent = searchResultFragment;
    }

    @Override
    public final void onQueryChanged(String str) {
        SearchCollectionFragment searchCollectionFragment = this.fragment;
        // The list is cleared before search2 because results come back through
        // CollectionPageCallback, which only appends.
        searchCollectionFragment.collections.clear();
        searchCollectionFragment.adapter.notifyDataSetChanged();
        searchCollectionFragment.query = str;
        searchCollectionFragment.loader.search2(0, str, false);
        SearchResultFragment searchResultFragment = this.parent;
        searchResultFragment.showSearchingFor(str);
        searchResultFragment.query = str;
    }

    @Override
    public final void onQuerySubmitted(String str) {
        SearchCollectionFragment searchCollectionFragment = this.fragment;
        searchCollectionFragment.collections.clear();
        searchCollectionFragment.adapter.notifyDataSetChanged();
        searchCollectionFragment.query = str;
        searchCollectionFragment.loader.search2(0, str, false);
        SearchResultFragment searchResultFragment = this.parent;
        searchResultFragment.showSearchingFor(str);
        searchResultFragment.query = str;
    }
}
