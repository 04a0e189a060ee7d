/*
 * Follows scrolling in an ArtistFragment's track list. It records the last fully visible row, asks
 * the fragment's loader for more tracks near the end of the list, and updates the scroll-to-top
 * control on every scroll.
 */
package app.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import utils.AppUtils;

public final class TracksScrollListener extends RecyclerView.OnScrollListener {

    public final ArrayList tracks;
    public final ArtistFragment fragment;

    public TracksScrollListener(ArtistFragment fragment, ArrayList tracks) {
        this.fragment = fragment;
        this.tracks = tracks;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        ArtistFragment fragment = this.fragment;

        // Stores the last fully visible row. The list's layout manager must be a
        // LinearLayoutManager, or this cast throws.
        fragment.scrollOffset = ((LinearLayoutManager) fragment.tracksRecycler.getLayoutManager()).findLastCompletelyVisibleItemPosition();

        // request the next page when the list is within five items of its end
        if (tracks.size() - fragment.scrollOffset <= 5) {

            if (!fragment.trackLoader.hasNext) {

                // The next offset is the current list size. For example, 30 tracks with row 26
                // fully visible gives 30 - 26 = 4, which is within the margin, so offset "30" is
                // requested.
                fragment.trackLoader.loadPage(fragment.fetchTracks(String.valueOf(tracks.size())), false, true);
            }
        }
        // Runs on every scroll event, whether or not a page was requested.
        AppUtils.setupScrollToTop(fragment.rootView, recyclerView, fragment.appBar, 12);
    }
}
