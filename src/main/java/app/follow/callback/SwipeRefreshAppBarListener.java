package app.follow.callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

public final class SwipeRefreshAppBarListener implements AppBarLayout.OnOffsetChangedListener
{
    public final SwipeRefreshLayout refreshLayout;
    
    public SwipeRefreshAppBarListener(final SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }
    
    @Override
    public final void onOffsetChanged(final AppBarLayout appBarLayout, final int offset) {
        final SwipeRefreshLayout refreshLayout = this.refreshLayout;
        boolean enabled;
        // At offset 0, refresh is always enabled. At any other offset, it stays enabled only
        // while a refresh is running.
        if (offset == 0) {
            enabled = true;
        }
        else {
            enabled = refreshLayout.isRefreshing();
        }
        refreshLayout.setEnabled(enabled);
    }
}
