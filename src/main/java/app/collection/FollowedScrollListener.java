/*
 * Requests the next followed-collections page as the grid nears its end and keeps the
 * scroll-to-top control in step with the scroll.
 */
package app.collection;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.welretro.android.struct.CollectionSummary;

import utils.AppUtils;

public final class FollowedScrollListener extends RecyclerView.OnScrollListener {
    public final FollowedCollectionsFragment fragment;

    public FollowedScrollListener(FollowedCollectionsFragment followedFragment) {
        this.fragment = followedFragment;
    }

    @Override
    public final void onScrolled(RecyclerView view, int dx, int dy) {
        int loadCount = ((LinearLayoutManager) view.getLayoutManager()).findLastCompletelyVisibleItemPosition();
        FollowedCollectionsFragment fragment = this.fragment;
        fragment.lastVisibleItem = loadCount;
        ArrayList<CollectionSummary> collections = fragment.collections;
        // For example, 40 items with position 35 last visible leave 5, which is within 6, so
        // loadPage(40, true, false) runs with the load-more indicator. loadPage itself ignores
        // calls made while a request is pending.
        if (collections.size() - fragment.lastVisibleItem <= 6 && !fragment.hasMore) {
            fragment.loadPage(collections.size(), true, false);
        }
        AppUtils.setupScrollToTop(fragment.rootView, view, null, 12);
    }
}
