/*
 * Pages the track search list by requesting the next page as the user scrolls near its end.
 */
package hb;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.welretro.android.struct.Track;

import utils.AppUtils;

public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final SearchTracksFragment fragment;

    public ScrollListener(final SearchTracksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(final RecyclerView recyclerView, final int n, final int n2) {
        final SearchTracksFragment fragment = this.fragment;
        fragment.scrollPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
        final ArrayList<Track> tracks = fragment.tracks;
        // Load the next page when close to the end of the list
        if (tracks.size() - fragment.scrollPosition <= 5 && !fragment.trackLoader.lastResult) {
            // The offset is the current track count: with 20 tracks and row 15 the last fully
            // visible, 20 - 15 = 5, so the page starting at 20 is requested; a true lastResult
            // stops further requests.
            fragment.trackLoader.search2(tracks.size(), fragment.query, true);
        }
        AppUtils.setupScrollToTop(fragment.rootView, recyclerView, null, 12);
    }
}
