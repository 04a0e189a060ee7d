/*
 * Takes one page of general collections for a GeneralCollectionsFragment and updates that
 * fragment's list, counters and loading indicators. On success the page is appended and written to
 * the file cache only when FileCache reports that it differs from the cached copy for the request
 * URL. Either way, loadedCount moves to the list size, and the loading flag and both indicators
 * are cleared.
 */
package app.collection;

import com.google.gson.Gson;

import utils.AppUtils;
import app.loaders.FileCache;
import retrofit2.Call;
import retrofit2.Response;

import network.ApiCallback;
import network.ApiResponse;

import net.welretro.android.struct.GeneralCollectionsResponse;

public final class GeneralCollectionCallback extends ApiCallback<ApiResponse<GeneralCollectionsResponse>> {

    public final GeneralCollectionsFragment owner;

    public GeneralCollectionCallback(GeneralCollectionsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void showError(String message) {
        owner.loading = false;
        AppUtils.hideShimmer(owner.rootView, owner.shimmerLayout);
        AppUtils.setCenterLoading(owner.rootView, false);
    }

    @Override
    public void handleSuccess(Call<ApiResponse<GeneralCollectionsResponse>> call,
                              Response<ApiResponse<GeneralCollectionsResponse>> response) {
        setLoading(false);
        GeneralCollectionsResponse page = response.body().getResult();
        if (FileCache.isCacheChanged(page, call.request().url().toString())) {
            // Entries beyond loadedCount are handed to trimListFrom before the new page is
            // appended.
            if(owner.items.size() > owner.loadedCount) FileCache.trimListFrom(owner.loadedCount, owner.items);
            GeneralCollectionsFragment.appendCollections(owner, page);
            FileCache.saveCache(call.request().url().toString(), new Gson().toJson(page));
        }
        owner.loadedCount = owner.items.size();
        owner.loading = false;
        AppUtils.hideShimmer(owner.rootView, owner.shimmerLayout);
        AppUtils.setCenterLoading(owner.rootView, false);
    }
}
