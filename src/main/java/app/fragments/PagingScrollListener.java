/*
 * Scroll listener for a ChartFragment. It records the last fully visible row, loads more liked
 * tracks when that row nears the end, and sets up scroll-to-top with no app bar.
 */
package app.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.welretro.android.struct.Track;
import utils.AppUtils;

public final class PagingScrollListener extends RecyclerView.OnScrollListener {
    public final ChartFragment owner;

    public PagingScrollListener(ChartFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        ChartFragment fragment = this.owner;
        fragment.offset = ((LinearLayoutManager) fragment.recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
        ArrayList<Track> tracks = fragment.displayTracks;
        // Load the next page when close to the end of the list
        if (tracks.size() - fragment.offset <= 5 && !fragment.paginator.hasNext) {
            fragment.loadLikedTracks(tracks.size(), false, true);
        }

        AppUtils.setupScrollToTop(fragment.rootView, recyclerView, null, 12);
    }
}
