/*
 * Receives a page of followed collections, merges it into the fragment's list and updates the file
 * cache. It works together with FollowedCollectionsFragment.loadPage, which may already have
 * appended the cached copy of the same page.
 */
package app.collection;

import com.google.gson.Gson;

import net.welretro.android.struct.CollectionsPage;

import app.loaders.FileCache;
import retrofit2.Call;
import retrofit2.Response;
import network.ApiCallback;
import network.ApiResponse;

public final class FollowedCollectionsCallback extends ApiCallback<ApiResponse<CollectionsPage>> {
    public final FollowedCollectionsFragment fragment;

    public FollowedCollectionsCallback(FollowedCollectionsFragment followedFragment) {
        this.fragment = followedFragment;
    }

    @Override
    public final void showError(String error) {
        int firstPage = FollowedCollectionsFragment.FIRST_PAGE;
        // On error any cached items stay on screen; only the loading state is cleared.
        fragment.resetLoading();
    }

    @Override
    public final void handleSuccess(Call<ApiResponse<CollectionsPage>> call, Response<ApiResponse<CollectionsPage>> response) {
        setLoading(false);
        CollectionsPage page = response.body().getResult();
        boolean changed = FileCache.isCacheChanged(page, call.request().url().toString());
        FollowedCollectionsFragment fragment = this.fragment;
        if (changed) {
            // Drop items that came from the cache before appending fresh data
            int size = fragment.collections.size();
            // loadedCount counts the items confirmed by the network, so anything past it came from
            // the cache. For example, 20 confirmed plus 20 cached gives 40, which is trimmed from
            // index 20 before the fresh page is appended.
            int loaded = fragment.loadedCount;
            if (size > loaded) {
                FileCache.trimListFrom(loaded, fragment.collections);
            }
            FollowedCollectionsFragment.applyResult(fragment, page);
            FileCache.saveCache(call.request().url().toString(), new Gson().toJson(page));
        }
        // Recorded after every success, so an unchanged page also counts its cached items as
        // confirmed.
        fragment.loadedCount = fragment.collections.size();
        fragment.resetLoading();
    }
}
