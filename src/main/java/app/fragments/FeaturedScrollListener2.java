/*
 * Pages trending tracks while scrolling. It records the last fully visible row and, when five or
 * fewer rows remain past it and hasNext is false, loads fetchTrendingTracks(), whose offset is the
 * pager's item count. It then updates scroll-to-top without an app bar.
 */
package app.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.AppUtils;

public final class FeaturedScrollListener2 extends RecyclerView.OnScrollListener {
    public final FeaturedTracksFragment owner;

    public FeaturedScrollListener2(FeaturedTracksFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        FeaturedTracksFragment f = owner;
        f.scrollOffset = ((LinearLayoutManager) f.recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
        if (f.trackList.size() - f.scrollOffset <= 5 && !f.pager.hasNext) f.pager.loadPage(f.fetchTrendingTracks(), false, true);
        AppUtils.setupScrollToTop(f.rootView, recyclerView, null, 12);
    }
}
