package app.fragments;

import com.google.gson.Gson;

import app.net.converter.ApiCall;
import app.net.converter.Response;
import app.loaders.FileCache;
import net.welretro.android.struct.HomeGroupsResponse;
import network.ApiCallback;
import network.ApiResponse;
import utils.AppUtils;

/**
 * Applies a home-page response to the fragment and keeps the on-disk copy, keyed by request URL,
 * in step with it.
 */
public final class HomeDataCallback extends ApiCallback<ApiResponse<HomeGroupsResponse>> {

    public final HomeFragment fragment;

    public HomeDataCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void showError(String message) {
        AppUtils.hideShimmer(fragment.rootView, fragment.shimmerLayout);
        fragment.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void handleSuccess(ApiCall<ApiResponse<HomeGroupsResponse>> call, Response<ApiResponse<HomeGroupsResponse>> result) {
        setLoading(false);

        HomeGroupsResponse data = result.body.getResult();

        // The screen is redrawn and the cache rewritten only when the response differs from the
        // copy stored for this URL.
        if (FileCache.isCacheChanged(data, call.request().url.fullUrl)) {

            HomeFragment.applyHomeData(fragment, data);
            FileCache.saveCache(call.request().url.fullUrl, new Gson().toJson(data));
        }

        // Runs on both branches, so shimmer and pull-to-refresh stop even when the data is
        // unchanged.
        AppUtils.hideShimmer(fragment.rootView, fragment.shimmerLayout);
        fragment.swipeRefresh.setRefreshing(false);
    }
}
