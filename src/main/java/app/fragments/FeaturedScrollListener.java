/*
 * Scroll listener for the featured list. It records the last fully visible row, requests the next
 * page when the user is near the end, and sets up the scroll-to-top control.
 */
package app.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.AppUtils;

public final class FeaturedScrollListener extends RecyclerView.OnScrollListener {
    public final FeaturedFragment fragment;

    public FeaturedScrollListener(FeaturedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        FeaturedFragment f = this.fragment;
        // The cast requires the recycler to use a LinearLayoutManager. When no row is fully
        // visible, the position is -1.
        f.lastVisibleItem =
                ((LinearLayoutManager) f.featuredRecycler.getLayoutManager()).findLastCompletelyVisibleItemPosition();
        // Load the next page when close to the end of the list
        if (f.featuredTracks.size() - f.lastVisibleItem <= 5 && !f.pagedLoader.hasNext) {
            f.pagedLoader.loadPage(f.newestTracksRequest(), false, true);
        }
        AppUtils.setupScrollToTop(f.rootView, recyclerView, null, 12);
    }
}
