/*
 * Paging scroll listener for a user collection's track list: it loads the next page of tracks once
 * the last fully visible row is near the end.
 */
package app.collection;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.AppUtils;

public final class DetailScrollListener extends RecyclerView.OnScrollListener {
    public final UserCollectionFragment owner;

    public DetailScrollListener(UserCollectionFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView view, int dx, int dy) {
        UserCollectionFragment owner = this.owner;
        owner.pageIndex = ((LinearLayoutManager) owner.rvTracks.getLayoutManager()).findLastCompletelyVisibleItemPosition();
        // Loads only while hasNext is false. With 25 tracks and row 21 last visible, 4 is within
        // 5, so tracks from offset 25 are requested.
        if (owner.tracks.size() - owner.pageIndex <= 5 && !owner.rvTracksAdapter.hasNext) {
            owner.rvTracksAdapter.loadPage(owner.createTracksRequest(owner.tracks.size()), false, true);
        }
        AppUtils.setupScrollToTop(owner.rootView, view, owner.appBarLayout, 12);
    }
}
