/*
 * Handles the server reply for one page of a category's children. When the reply differs from the
 * copy cached under the request URL, the tail shown from cache is trimmed, the reply is appended
 * and the cache is rewritten. Each success then records the item count as loaded and clears the
 * loading state.
 */
package app.collection;

import com.google.gson.Gson;

import app.loaders.FileCache;
import net.welretro.android.struct.CategoriesResponse;
import network.ApiCallback;
import network.ApiResponse;

/**
 * Parses collection category children, updates the cache and appends items.
 */
public final class CategoryChildrenCallback extends ApiCallback<ApiResponse<CategoriesResponse>> {
    public final CollectionCategoryFragment fragment;

    public CategoryChildrenCallback(CollectionCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleSuccess(retrofit2.Call<ApiResponse<CategoriesResponse>> request,
                                 retrofit2.Response<ApiResponse<CategoriesResponse>> response) {
        setLoading(false);
        ApiResponse<CategoriesResponse> apiResponse = response.body();
        CategoriesResponse categoriesResponse = apiResponse.getResult();
        if (FileCache.isCacheChanged(categoriesResponse, request.request().url().toString())) {
            // Items past loadedCount were appended from the cached page by loadChildren. For
            // example, loadedCount 10 with 20 items trims from position 10 before the reply is
            // applied.
            if (fragment.items.size() > fragment.loadedCount) {
                FileCache.trimListFrom(fragment.loadedCount, fragment.items);
            }
            CollectionCategoryFragment.applyResponse(fragment, categoriesResponse);
            FileCache.saveCache(request.request().url().toString(), new Gson().toJson(categoriesResponse));
        }
        // This runs even when the cache is unchanged, so items already shown from the cache count
        // as loaded.
        fragment.loadedCount = fragment.items.size();
        fragment.resetLoading();
    }

    @Override
    public final void showError(String errorMsg) {
        // Only the loading state is cleared, and cached items already on screen stay.
        fragment.resetLoading();
    }
}
