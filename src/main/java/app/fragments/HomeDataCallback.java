/*
 * Completes the home request for a HomeFragment. On success it applies and caches the groups, but
 * only when they differ from the copy cached under the request URL. In both outcomes it hides the
 * shimmer and stops the swipe-refresh spinner.
 */
package app.fragments;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Response;
import app.loaders.FileCache;
import net.welretro.android.struct.HomeGroupsResponse;
import network.ApiCallback;
import network.ApiResponse;
import utils.AppUtils;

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
    public void handleSuccess(Call<ApiResponse<HomeGroupsResponse>> call, Response<ApiResponse<HomeGroupsResponse>> result) {
        setLoading(false);

        HomeGroupsResponse data = result.body().getResult();

        // The request URL is the cache key, the same one HomeFragment used to read the cache
        // before sending this call. An unchanged response therefore leaves the displayed sections
        // and the cache file alone.
        if (FileCache.isCacheChanged(data, call.request().url().toString())) {

            HomeFragment.applyHomeData(fragment, data);
            FileCache.saveCache(call.request().url().toString(), new Gson().toJson(data));
        }

        AppUtils.hideShimmer(fragment.rootView, fragment.shimmerLayout);
        fragment.swipeRefresh.setRefreshing(false);
    }
}
