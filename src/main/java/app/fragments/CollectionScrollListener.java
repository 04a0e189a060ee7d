/*
 * Pages a general collection's tracks during scrolling. It stores the last fully visible row in
 * the fragment and, near the end, calls loadCollectionTracks with the list size as offset, then
 * updates the scroll-to-top control.
 */
package app.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import utils.AppUtils;
import net.welretro.android.struct.Track;

public final class CollectionScrollListener extends RecyclerView.OnScrollListener {
    public final GeneralCollectionFragment owner;

    public CollectionScrollListener(GeneralCollectionFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        GeneralCollectionFragment f = owner;
        f.scrollOffset = ((LinearLayoutManager) f.recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
        ArrayList<Track> tracks = f.trackList;
        // Example: with 40 tracks and row 36 visible, 40 - 36 = 4 ≤ 5. loadCollectionTracks
        // returns early while a load is running, so repeated scroll events do not stack requests.
        if (tracks.size() - f.scrollOffset <= 5 && !f.hasMore) {
            f.loadCollectionTracks(tracks.size(), true);
        }
        AppUtils.setupScrollToTop(f.rootView, recyclerView, f.appBar, 12);
    }
}
