/*
 * Restarts the all-types search for each query from the shared search bar, and typed and submitted
 * queries take the same steps. The results list is emptied and redrawn, and the query is stored on
 * this tab and on the parent SearchResultFragment. The parent then shows what is being searched
 * for.
 */
package hb;

import app.ui.SearchBar2;

public final class AllResultQueryListener implements SearchBar2.SearchBarListener {
    public final SearchAllResultFragment fragment;
    public final SearchResultFragment parent;

    public AllResultQueryListener(SearchAllResultFragment searchAllResultFragment, SearchResultFragment searchResultFragment) {
        this.fragment = searchAllResultFragment;
        this.parent = searchResultFragment;
    }

    @Override
    public final void onQueryChanged(String str) {
        SearchAllResultFragment searchAllResultFragment = this.fragment;
        searchAllResultFragment.results.clear();
        searchAllResultFragment.adapter.notifyDataSetChanged();
        searchAllResultFragment.query = str;
        // Offset 0 with false is the same call onViewCreated makes for the first page. The scroll
        // listener passes the loaded count and true instead.
        searchAllResultFragment.loader.search2(0, str, false);
        SearchResultFragment searchResultFragment = this.parent;
        searchResultFragment.showSearchingFor(str);
        searchResultFragment.query = str;
    }

    @Override
    public final void onQuerySubmitted(String str) {
        SearchAllResultFragment searchAllResultFragment = this.fragment;
        searchAllResultFragment.results.clear();
        searchAllResultFragment.adapter.notifyDataSetChanged();
        searchAllResultFragment.query = str;
        searchAllResultFragment.loader.search2(0, str, false);
        SearchResultFragment searchResultFragment = this.parent;
        searchResultFragment.showSearchingFor(str);
        searchResultFragment.query = str;
    }
}
