package app.collection;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.AppUtils;

/**
 * Pages in more collections as the grid nears its end.
 */
public final class SubCategoryScrollListener extends RecyclerView.OnScrollListener {

    public final SubCategoryFragment owner;

    public SubCategoryScrollListener(SubCategoryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        owner.lastVisiblePosition = ((LinearLayoutManager) owner.recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
        // Fires when 5 or fewer items remain past the last completely visible one, e.g. 40 items
        // and 35 gives 5.
        // hasMore holds the page's isEnd flag, so it must be false.
        if (owner.items.size() - owner.lastVisiblePosition <= 5 && !owner.hasMore) {
            // Clearing emptyState makes this load show the small loader rather than the shimmer.
            owner.emptyState = false;
            owner.loadCollections(owner.items.size(), true);
        }

        AppUtils.setupScrollToTop(owner.rootView, recyclerView, owner.appBar, 12);
    }
}
