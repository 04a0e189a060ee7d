/*
 * Infinite-scroll listener for a CollectionFragment track list: each scroll records the last fully
 * visible row and asks the track loader for the next page when near the end.
 */
package app.collection;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import utils.AppUtils;

public final class CollectionScrollListener extends RecyclerView.OnScrollListener {
    public final CollectionFragment owner;
    public final ArrayList items;

    public CollectionScrollListener(CollectionFragment fragment, ArrayList list) {
        this.owner = fragment;
        this.items = list;
    }

    @Override
    public final void onScrolled(RecyclerView view, int dx, int dy) {
        CollectionFragment owner = this.owner;
        owner.loadCount = ((LinearLayoutManager) owner.trackList.getLayoutManager()).findLastCompletelyVisibleItemPosition();
        ArrayList items = this.items;
        // Request the next page when close to the end of the list
        if (items.size() - owner.loadCount <= 5 && !owner.trackLoader.isEnd) {
            // The offset is the current list size as a string. For example, 40 items with row 36
            // last visible leave 4, which is within 5, so offset 40 is requested.
            owner.trackLoader.load(owner.fetchTracks(String.valueOf(items.size())), false, true);
        }
        AppUtils.setupScrollToTop(owner.rootView, view, owner.appBar, 12);
    }
}
