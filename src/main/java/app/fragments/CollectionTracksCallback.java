package app.fragments;

import com.google.gson.Gson;

import utils.AppUtils;
import app.loaders.FileCache;
import retrofit2.Call;
import retrofit2.Response;
import network.ApiCallback;
import network.ApiResponse;
import net.welretro.android.struct.TracksResponse;

/**
 * general api callback for collection track pages; only commits the
 * response into the list and the cache when the cache identifier of
 * the payload has actually changed
 */
public final class CollectionTracksCallback extends ApiCallback<ApiResponse<TracksResponse>> {
    public final GeneralCollectionFragment owner;

    public CollectionTracksCallback(GeneralCollectionFragment owner) {
        this.owner = owner;
    }

    /**
     * Clears the loading flag so a later scroll can request again after a failure.
     */
    @Override
    public final void showError(String errorMessageText) {
        owner.loading = false;
        AppUtils.hideShimmer(owner.rootView, owner.shimmerLayout);
        AppUtils.setCenterLoading(owner.rootView,false);
    }

    @Override
    public final void handleSuccess(Call<ApiResponse<TracksResponse>> call, Response<ApiResponse<TracksResponse>> response) {
        setLoading(false);
        TracksResponse data = response.body().getResult();

//      refresh data when cache identifier has changed
        if (FileCache.isCacheChanged(data, call.request().url().toString())) {
//          remove deleted cached data from list
            if (owner.trackList.size() > owner.visibleTop) {
                // Items from index visibleTop onward are dropped so the new page takes their place
                // rather than following them.
                FileCache.trimListFrom(owner.visibleTop, owner.trackList);
            }

            // Here the list is updated before the cache is written.
            GeneralCollectionFragment.applyCollectionResponse(owner, data);
            Gson gson = new Gson();
            String jsonResponse = gson.toJson(data);
            FileCache.saveCache(call.request().url().toString(), jsonResponse);
        }
        // Advanced to the list size whether or not the cache changed, so the next page starts
        // after the items already shown.
        owner.visibleTop = owner.trackList.size();

        owner.loading = false;
        AppUtils.hideShimmer(owner.rootView, owner.shimmerLayout);
        AppUtils.setCenterLoading(owner.rootView,false);
    }

}
