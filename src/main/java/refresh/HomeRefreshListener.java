package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.fragments.HomeDataCallback;
import app.fragments.HomeFragment;
import network.ApiClient;
import utils.AppUtils;

/**
 * Pull-to-refresh of the home tab: requests the home data again; HomeDataCallback redraws when it
 * changed and ends the refresh.
 */
public final class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final HomeFragment fragment;

    public HomeRefreshListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        AppUtils.executeRequest(ApiClient.getApi().getHomeData(), new HomeDataCallback(fragment), fragment.activity);
    }
}
