/*
 * Scroll listener for a FeedFragment. It records the last fully visible row, asks for another page
 * of tracks near the end of the list and, on every scroll, updates the scroll-to-top control with
 * the feed's app bar.
 */
package app.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.welretro.android.struct.Track;
import utils.AppUtils;

public final class FollowedPagingScrollListener extends RecyclerView.OnScrollListener {
    public final FeedFragment owner;

    public FollowedPagingScrollListener(FeedFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        FeedFragment fragment = this.owner;
        fragment.offset = ((LinearLayoutManager) fragment.recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
        ArrayList<Track> tracks = fragment.displayTracks;
        // Load the next page when close to the end of the list
        if (tracks.size() - fragment.offset <= 5 && !fragment.paginator.hasNext) {
            fragment.loadExclusiveTracks(tracks.size(), false, true);
        }

        AppUtils.setupScrollToTop(fragment.rootView, recyclerView, fragment.appBar, 8);
    }
}
