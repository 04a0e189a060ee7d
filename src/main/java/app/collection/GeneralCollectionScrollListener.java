package app.collection;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.AppUtils;

public final class GeneralCollectionScrollListener extends RecyclerView.OnScrollListener {

    public final GeneralCollectionsFragment owner;

    public GeneralCollectionScrollListener(GeneralCollectionsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        owner.lastVisibleItem = ((LinearLayoutManager) owner.recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
        // Same threshold as the sub-category grid: at most 5 items past the last completely
        // visible one, and the last page not yet in (endReached holds the page's isEnd). The offset
        // sent is the current item count.
        if ((owner.items.size() - owner.lastVisibleItem <= 5) && !owner.endReached) {
            owner.loadCollections(owner.items.size(), true);
        }

        AppUtils.setupScrollToTop(owner.rootView, recyclerView, owner.appBar, 12);
    }
}
