package app.callbacks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh of a list screen: a pull reloads the list from its first page (onLoadMore).
 */
public interface RefreshListener extends SwipeRefreshLayout.OnRefreshListener {

    void onLoadMore();

    @Override
    default void onRefresh() {
        onLoadMore();
    }
}
