/*
 * Handles the live collections response for a CollectionsLoader. On success it applies and caches
 * the page only when it differs from the cached copy, and may open the new-playlist sheet. On
 * success and on error it clears the loader's loading flag and hides its shimmer, so the next load
 * can run.
 */
package app.loaders;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;

import utils.AppUtils;
import retrofit2.Call;
import retrofit2.Response;

import network.ApiCallback;
import network.ApiResponse;

import net.welretro.android.struct.CollectionPage;

import sheets.NewPlaylistSheet;

public final class CollectionsResponseCallback extends ApiCallback<ApiResponse<CollectionPage>> {
    public final CollectionsLoader owner;

    public CollectionsResponseCallback(CollectionsLoader collectionsLoader) {
        this.owner = collectionsLoader;
    }

    @Override
    public final void showError(String str) {
        this.owner.loading = false;
        AppUtils.hideShimmer(owner.emptyView, this.owner.shimmerLayout);
    }

    @Override
    public final void handleSuccess(Call<ApiResponse<CollectionPage>> call, Response<ApiResponse<CollectionPage>> response) {
        setLoading(false);
        CollectionPage collectionPage = response.body().getResult();
        // Comparing with the cache avoids redrawing the list when loadCollections already applied
        // an identical cached page.
        if (FileCache.isCacheChanged(collectionPage, call.request().url().toString())) {
            CollectionsLoader.applyCollections(owner, collectionPage);
            FileCache.saveCache(call.request().url().toString(), new Gson().toJson(collectionPage));
        }
        // With autoShow and no collections, the user is offered a new playlist, with the pending
        // track ids as arguments and CollectionActionListener handling the save.
        if (owner.autoShow && owner.items.size() == 0) {
            NewPlaylistSheet newPlaylistSheet = new NewPlaylistSheet();
            newPlaylistSheet.callback = new CollectionActionListener(owner);
            Bundle bundle = new Bundle();
            bundle.putIntegerArrayList("trackIds", owner.trackIds);
            FragmentManager fm = owner.fragment != null ? owner.fragment.getSupportFragmentManager() : null;
            newPlaylistSheet.setArguments(bundle);
            // Without an owner activity the sheet is built but never shown.
            if (fm != null) {
                newPlaylistSheet.show(fm, newPlaylistSheet.getTag());
            }
        }
        owner.loading = false;
        AppUtils.hideShimmer(owner.emptyView, owner.shimmerLayout);
    }
}
