/*
 * Handles the result of a collection-details request for a CollectionFragment. On success it
 * applies the result and rewrites the cache only when FileCache.isCacheChanged reports a
 * difference from owner.cachedJson. After a success or an error it hides the shimmer placeholder.
 */
package app.collection;

import app.loaders.FileCache;
import retrofit2.Call;
import retrofit2.Response;
import network.ApiCallback;
import network.ApiResponse;
import net.welretro.android.struct.CollectionResponse;

import com.google.gson.Gson;

public final class CollectionDetailsCallback extends ApiCallback<ApiResponse<CollectionResponse>> {

    private final CollectionFragment owner;
    public CollectionDetailsCallback(CollectionFragment owner) {
        this.owner = owner;
    }

    @Override
    public void handleSuccess(
            Call<ApiResponse<CollectionResponse>> call,
            Response<ApiResponse<CollectionResponse>> response
    ) {
        setLoading(false);

        CollectionResponse res = response.body().getResult();

        // When nothing changed, the screen is not re-rendered. Otherwise the Gson JSON of the new
        // result is saved to owner.cachedJson, so the next response is compared against it.
        if (FileCache.isCacheChanged(res, owner.cachedJson)) {
            CollectionFragment.applyCollectionData(owner,res);
            FileCache.saveCache(owner.cachedJson, new Gson().toJson(res));
        }

        owner.toggleShimmer(false);
    }

    @Override
    public void showError(String errorMessage) {
        owner.toggleShimmer(false);
    }
}
