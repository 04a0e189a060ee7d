/*
 * Handles page responses for UserPublishedTracksFragment. On success, error or an empty response,
 * it hides the shimmer and the center loader and clears owner.isLoading. Only a success whose
 * cache identifier changed trims the list, stores the JSON under the request URL and applies the
 * page.
 */
package app.fragments;

import com.google.gson.Gson;

import app.loaders.FileCache;
import utils.AppUtils;
import retrofit2.Call;
import retrofit2.Response;
import network.ApiCallback;
import network.ApiResponse;
import net.welretro.android.struct.TracksResponse;

/**
 * callback used when loading published tracks from the api. data is only
 * written to the cache and shown in the list when the cache identifier
 * actually changed
 */
public final class RemoteTracksCallback extends ApiCallback<ApiResponse<TracksResponse>> {

    public final UserPublishedTracksFragment owner;

    public RemoteTracksCallback(UserPublishedTracksFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void handleEmptyResponse(Call<ApiResponse<TracksResponse>> apiCall, Response<ApiResponse<TracksResponse>> response) {
        // Default empty-response handling runs before the loading UI is reset.
        super.handleEmptyResponse(apiCall, response);
        AppUtils.hideShimmer(owner.rootView, owner.shimmer);
        AppUtils.setCenterLoading(owner.rootView, false);
        owner.isLoading = false;
    }

    @Override
    public final void showError(String errorMessageText) {
        AppUtils.hideShimmer(owner.rootView, owner.shimmer);
        AppUtils.setCenterLoading(owner.rootView, false);
        owner.isLoading = false;
    }

    @Override
    public final void handleSuccess(Call<ApiResponse<TracksResponse>> call, Response<ApiResponse<TracksResponse>> response) {
        setLoading(false);
        TracksResponse data = response.body().getResult();

//      refresh data when cache identifier has changed
        if (FileCache.isCacheChanged(data, call.request().url().toString())) {
//          remove deleted cached data from list
            if (owner.tracks.size() > owner.currentPage) {
                // For example, with 25 tracks and currentPage 20, trimming starts at 20, so the
                // fresh page is applied after the first 20 items.
                FileCache.trimListFrom(owner.currentPage, owner.tracks);
            }

            Gson gson = new Gson();
            String jsonResponse = gson.toJson(data);
            FileCache.saveCache(call.request().url().toString(), jsonResponse);
            // The page is applied only after it has been cached.
            UserPublishedTracksFragment.applyPage(owner, data);
        }
        // Set even when the cache was unchanged; LoadMoreScrollListener passes the track count as
        // the next offset.
        owner.currentPage = owner.tracks.size();

        AppUtils.hideShimmer(owner.rootView, owner.shimmer);
        AppUtils.setCenterLoading(owner.rootView, false);
        owner.isLoading = false;
    }

}
