/*
 * Pages the all-types results: each scroll records the last fully visible row and, near the end,
 * asks the loader for the next page unless the loader reports lastResult.
 */
package hb;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.SearchLoader;
import utils.AppUtils;

public final class AllResultScrollListener extends RecyclerView.OnScrollListener {
    public final SearchAllResultFragment fragment;

    public AllResultScrollListener(SearchAllResultFragment searchAllResultFragment) {
        this.fragment = searchAllResultFragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        SearchAllResultFragment searchAllResultFragment = this.fragment;
        searchAllResultFragment.scrollOffset = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
        // Request the next page once the list is within five items of its end
        if (searchAllResultFragment.results.size() - searchAllResultFragment.scrollOffset <= 5) {
            SearchLoader searchLoader = searchAllResultFragment.loader;
            if (!searchLoader.lastResult) {
                // For example, 20 results with row 16 last visible leave 4, so the request starts
                // at offset 20, the number already loaded.
                searchLoader.search2(searchAllResultFragment.results.size(), searchAllResultFragment.query, true);
            }
        }
        // This call runs on every scroll event, whether or not a page was requested.
        AppUtils.setupScrollToTop(searchAllResultFragment.rootView, recyclerView, null, 12);
    }
}
