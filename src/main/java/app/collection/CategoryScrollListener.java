/*
 * Drives paging and the scroll-to-top control while the category grid scrolls. Each scroll event
 * stores the last completely visible position. When six or fewer items remain after it and hasMore
 * is false, the listener asks for the next page, starting at the current item count.
 */
package app.collection;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.AppUtils;

public final class CategoryScrollListener extends RecyclerView.OnScrollListener {
    public final CollectionCategoryFragment fragment;

    public CategoryScrollListener(CollectionCategoryFragment fragment) {
        super();
        this.fragment=fragment;
    }

    @Override
    public final void onScrolled(RecyclerView Rview, int dx, int dy) {
        LinearLayoutManager llayout = (LinearLayoutManager) Rview.getLayoutManager();
        fragment.firstVisibleItem = llayout.findLastCompletelyVisibleItemPosition();

        // Example: 20 items with position 14 last visible gives 6, so loading starts.
        if (fragment.items.size() - fragment.firstVisibleItem <= 6) {
            // hasMore holds the response's isEnd(), so false means more pages exist.
            if(!fragment.hasMore) {
                fragment.endReached = false;
                fragment.loadChildren(fragment.items.size(), true);
            }
        }
        AppUtils.setupScrollToTop(fragment.rootView,Rview,null,12);

    }
}
