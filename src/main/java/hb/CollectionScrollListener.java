/*
 * Pages the two-column collection grid: every scroll stores the last fully visible position and,
 * when few items remain after it, requests the next page unless the loader has set lastResult.
 */
package hb;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.SearchLoader;
import utils.AppUtils;

public final class CollectionScrollListener extends RecyclerView.OnScrollListener {
    public final SearchCollectionFragment fragment;

    public CollectionScrollListener(SearchCollectionFragment searchCollectionFragment) {
        this.fragment = searchCollectionFragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        SearchCollectionFragment searchCollectionFragment = this.fragment;
        // With an empty grid the layout manager reports -1, so 0 - (-1) = 1 still passes the check
        // and requests offset 0.
        searchCollectionFragment.scrollOffset = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
        // Request the next page once the list is within five items of its end
        if (searchCollectionFragment.collections.size() - searchCollectionFragment.scrollOffset <= 5) {
            SearchLoader searchLoader = searchCollectionFragment.loader;
            if (!searchLoader.lastResult) {
                // The offset is the loaded count. For example, 24 collections with position 20
                // last visible leave 4, so the request starts at 24.
                searchLoader.search2(searchCollectionFragment.collections.size(), searchCollectionFragment.query, true);
            }
        }
        AppUtils.setupScrollToTop(searchCollectionFragment.rootView, recyclerView, null, 12);
    }
}
