/*
 * Lets pull-to-refresh start only while the app bar is fully expanded (offset 0). Once the bar
 * scrolls, the gesture stays enabled only if a refresh is already running, so an active spinner is
 * not cut off.
 */
package app.ticket;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final TicketCategoryFragment fragment;

    public AppBarOffsetListener(TicketCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {
            fragment.swipeRefresh.setEnabled(true);
        } else {
            SwipeRefreshLayout swipeRefresh = fragment.swipeRefresh;
            swipeRefresh.setEnabled(swipeRefresh.isRefreshing());
        }
    }
}
