/*
 * Pages the album results: each scroll records the last fully visible row and, once that row is
 * near the end, asks the loader for more.
 */
package hb;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.SearchLoader;
import utils.AppUtils;

public final class AlbumSearchScrollListener extends RecyclerView.OnScrollListener {
    public final SearchAlbumFragment fragment;

    public AlbumSearchScrollListener(SearchAlbumFragment searchAlbumFragment) {
        this.fragment = searchAlbumFragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        SearchAlbumFragment searchAlbumFragment = this.fragment;
        // When no row is fully visible the layout manager returns -1, so an empty list gives 0 -
        // (-1) = 1 and still triggers a request from offset 0.
        searchAlbumFragment.scrollOffset = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
        // Request the next page once the list is within five items of its end
        if (searchAlbumFragment.albums.size() - searchAlbumFragment.scrollOffset <= 5) {
            SearchLoader searchLoader = searchAlbumFragment.loader;
            if (!searchLoader.lastResult) {
                // For example, with 40 albums and row 35 last visible, 5 rows remain, so the next
                // page starts at offset 40, the count already loaded.
                searchLoader.search2(searchAlbumFragment.albums.size(), searchAlbumFragment.query, true);
            }
        }
        AppUtils.setupScrollToTop(searchAlbumFragment.rootView, recyclerView, null, 12);
    }
}
