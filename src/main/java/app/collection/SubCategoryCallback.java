/*
 * Applies a page of collection summaries returned for a SubCategoryFragment request. When
 * FileCache reports a change for the request URL, entries past loadedCount are passed to
 * trimListFrom; these include any page that loadCollections appended from the cache. The page is
 * then appended and cached. Afterwards loadedCount moves to the list size, and finishLoading runs;
 * errors only call finishLoading.
 */
package app.collection;

import com.google.gson.Gson;

import app.loaders.FileCache;
import retrofit2.Call;
import retrofit2.Response;

import network.ApiCallback;
import network.ApiResponse;

import net.welretro.android.struct.CollectionsPage;

public final class SubCategoryCallback extends ApiCallback<ApiResponse<CollectionsPage>> {

    public final SubCategoryFragment owner;

    public SubCategoryCallback(SubCategoryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void showError(String message) {
        owner.finishLoading();
    }

    @Override
    public void handleSuccess(Call<ApiResponse<CollectionsPage>> call,
                              Response<ApiResponse<CollectionsPage>> response) {
        setLoading(false);

        CollectionsPage page = response.body().getResult();

        if (FileCache.isCacheChanged(page, call.request().url().toString())) {
            if(owner.items.size() > owner.loadedCount) FileCache.trimListFrom(owner.loadedCount, owner.items);
            SubCategoryFragment.appendCollections(owner, page);
            FileCache.saveCache(call.request().url().toString(), new Gson().toJson(page));
        }

        // If the page matched the cache, the cached entries appended earlier stay and are counted
        // here.
        owner.loadedCount = owner.items.size();
        owner.finishLoading();
    }

}
