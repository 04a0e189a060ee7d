/*
 * Pages the artist grid: each scroll stores the last fully visible position and, near the end,
 * asks the loader for more unless lastResult is set.
 */
package hb;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.SearchLoader;
import utils.AppUtils;

public final class ArtistScrollListener extends RecyclerView.OnScrollListener {
    public final SearchArtistFragment fragment;

    public ArtistScrollListener(SearchArtistFragment searchArtistFragment) {
        this.fragment = searchArtistFragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        SearchArtistFragment searchArtistFragment = this.fragment;
        // The grid has three columns, but the position counts items, not rows, so the
        // remaining-item threshold covers fewer than two rows here.
        searchArtistFragment.scrollOffset = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
        // Request the next page once the list is within five items of its end
        if (searchArtistFragment.artists.size() - searchArtistFragment.scrollOffset <= 5) {
            SearchLoader searchLoader = searchArtistFragment.loader;
            if (!searchLoader.lastResult) {
                // The offset is the number of artists already loaded. For example, with 30 loaded
                // and 26 last visible, the request starts at offset 30.
                searchLoader.search2(searchArtistFragment.artists.size(), searchArtistFragment.query, true);
            }
        }
        AppUtils.setupScrollToTop(searchArtistFragment.rootView, recyclerView, null, 21);
    }
}
