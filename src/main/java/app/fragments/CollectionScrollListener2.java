package app.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.AppUtils;

/**
 * scroll listener that keeps the scroll-to-top action and the pagination
 * loader in sync with the collection track list
 */
public final class CollectionScrollListener2 extends RecyclerView.OnScrollListener {

    public final TracksFragment owner;

    public CollectionScrollListener2(TracksFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrolled(RecyclerView recycler, int dx, int dy) {
        // This listener is attached to owner.tracksRecycler, so it reads the same list that is
        // passed in as recycler.
        int lastVisible = ((LinearLayoutManager) owner.tracksRecycler.getLayoutManager()).findLastCompletelyVisibleItemPosition();
        owner.onScrolled(lastVisible);
        AppUtils.setupScrollToTop(owner.rootView, recycler, owner.appBar, 12);
    }

}
