package app.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.AppUtils;

/**
 * scroll listener for the published track list; pulls in the next page
 * once the visible position gets close enough to the list end
 */
public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    public final UserPublishedTracksFragment owner;

    public LoadMoreScrollListener(UserPublishedTracksFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrolled(RecyclerView recycler, int dx, int dy) {
        int lastVisible = ((LinearLayoutManager) recycler.getLayoutManager()).findLastCompletelyVisibleItemPosition();

//      fetch remaining tracks when list reaches near end
        int initialTotal = owner.tracks.size();
        // Example: with 40 tracks and position 36 visible, 4 remain, which is within 5, so the
        // next page is requested from offset 40.
        int listItemSize = initialTotal - lastVisible;
        int thresholdItemSize = 5;
        // Fires on every qualifying scroll event, but only while owner.hasMore is false.
        if (listItemSize <= thresholdItemSize && !owner.hasMore) {
            int currentPage = owner.tracks.size();
            owner.loadTracks(currentPage, true);
        }

        AppUtils.setupScrollToTop(owner.rootView, recycler, owner.appBar, 7);
    }

}
