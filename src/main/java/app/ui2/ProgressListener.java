package app.ui2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh listener of the support home page: a pull reloads the page through hideProgress.
 */
public interface ProgressListener extends SwipeRefreshLayout.OnRefreshListener {

    void hideProgress();

    @Override
    default void onRefresh() {
        hideProgress();
    }
}
