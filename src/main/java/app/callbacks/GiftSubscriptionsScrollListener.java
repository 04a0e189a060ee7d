package app.callbacks;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.welretro.android.activities.ManageGiftSubscriptionsActivity;
import utils.AppUtils;

public final class GiftSubscriptionsScrollListener extends RecyclerView.OnScrollListener {
    public final ManageGiftSubscriptionsActivity activity;

    public GiftSubscriptionsScrollListener(ManageGiftSubscriptionsActivity activity) { this.activity = activity; }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The cast expects a LinearLayoutManager on this list.
        int lastPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
        int remaining = activity.subscriptions.size() - lastPosition;
        // Loads from the current size once 5 or fewer items remain past the last position and
        // firstLoad is false. With 20 gifts and position 16, 4 remain, so loading starts at
        // offset 20.
        if (remaining <= 5 && !activity.firstLoad) {
            int offset = activity.subscriptions.size();
            activity.loadSubscriptions(offset, false, false, true);
        }
        var rootView = AppUtils.getRootView2(activity.activity);
        // The scroll-to-top setup runs on every scroll event.
        AppUtils.setupScrollToTop(rootView, recyclerView, activity.appBar, 5);
    }
}
