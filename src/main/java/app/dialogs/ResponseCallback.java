/*
 * Handles a search page response for SearchLoader. On success it compares the result with the file
 * cache for the request URL. Only when the result has changed are items from the loader's index
 * onward trimmed, the result applied and its JSON saved under that URL. Success, empty response
 * and error all reset the loading flag, call the listener's onStart and hide the load-more view.
 */
package app.dialogs;

import com.google.gson.Gson;

import utils.AppUtils;
import app.loaders.FileCache;

import retrofit2.Call;
import retrofit2.Response;

import net.welretro.android.struct.SearchResult;

import network.ApiCallback;
import network.ApiResponse;

public final class ResponseCallback extends ApiCallback<ApiResponse<SearchResult>> {
    public final SearchLoader owner;

    public ResponseCallback(SearchLoader searchLoader) {
        this.owner = searchLoader;
    }

    @Override
    public final void handleSuccess(Call<ApiResponse<SearchResult>> whichCall, Response<ApiResponse<SearchResult>> whatResponse) {
        setLoading(false);
        SearchResult result = whatResponse.body().getResult();
        boolean changed = FileCache.isCacheChanged(result, whichCall.request().url().toString());
        SearchLoader loader = this.owner;
        if (changed) {
            if (loader.items.size() > loader.index) {
                FileCache.trimListFrom(loader.index, loader.items);
            }
            SearchLoader.applyResult(loader, result);
            String cacheFile = whichCall.request().url().toString();
            Gson gson = new Gson();
            FileCache.saveCache(cacheFile, gson.toJson(result));
        }
        // index advances to the current size even when the cache matched and nothing was applied,
        // so the next changed response trims from there.
        loader.index = loader.items.size();
        if (loader.items.isEmpty()) {
            loader.showNoResult(true);
        }
        loader.listener.onStart();
        AppUtils.setLoadMoreVisible(loader.rootView, false);
        loader.loading = false;
    }

    @Override
    public final void handleEmptyResponse(Call<ApiResponse<SearchResult>> call, Response<ApiResponse<SearchResult>> response) {
        super.handleEmptyResponse(call, response);
        SearchLoader searchLoader = this.owner;
        searchLoader.listener.onStart();
        AppUtils.setLoadMoreVisible(searchLoader.rootView, false);
        searchLoader.loading = false;
        // An empty response always shows the no-result view, while success shows it only when
        // items is empty.
        searchLoader.showNoResult(true);
    }

    @Override
    public final void showError(String message) {
        SearchLoader searchLoader = this.owner;
        searchLoader.listener.onStart();
        AppUtils.setLoadMoreVisible(searchLoader.rootView, false);
        searchLoader.loading = false;
    }
}
