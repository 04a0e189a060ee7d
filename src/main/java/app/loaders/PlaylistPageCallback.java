/*
 * Finishes a PlaylistLoader request. On success it swaps the cached page for the live one only
 * when their JSON differs, saves it, and sets page to the item count. On success and on error it
 * clears loading and hides the shimmer, the center spinner and pull-to-refresh.
 */
package app.loaders;

import com.google.gson.Gson;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import utils.AppUtils;
import retrofit2.Call;
import retrofit2.Response;

import network.ApiCallback;
import network.ApiResponse;

import net.welretro.android.struct.ArtistPage;

public final class PlaylistPageCallback extends ApiCallback<ApiResponse<ArtistPage>> {
    public final PlaylistLoader owner;

    public PlaylistPageCallback(PlaylistLoader playlistLoader) {
        this.owner = playlistLoader;
    }

    @Override
    public final void showError(String str) {
        owner.loading = false;
        AppUtils.hideShimmer(owner.rootView, owner.shimmerLayout);
        AppUtils.setCenterLoading(owner.rootView, false);
        SwipeRefreshLayout swipeRefreshLayout = owner.refreshLayout;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public final void handleSuccess(Call<ApiResponse<ArtistPage>> call, Response<ApiResponse<ArtistPage>> response) {
        setLoading(false);
        ArtistPage artistPage = response.body().getResult();
        if (FileCache.isCacheChanged(artistPage, call.request().url().toString())) {
            // Items past page came from this page's cache, and removing them first keeps the page
            // from appearing twice; with page 10 and 25 items, 15 are removed before the live page
            // is added.
            if (owner.tracks.size() > owner.page) {
                FileCache.trimListFrom(owner.page, owner.tracks);
            }
            PlaylistLoader.addPlaylistPage(owner, artistPage);
            FileCache.saveCache(call.request().url().toString(), new Gson().toJson(artistPage));
        }
        // Runs even when nothing changed, so the cached items stay counted.
        owner.page = owner.tracks.size();
        owner.loading = false;
        AppUtils.hideShimmer(owner.rootView, owner.shimmerLayout);
        AppUtils.setCenterLoading(owner.rootView, false);
        SwipeRefreshLayout swipeRefreshLayout = owner.refreshLayout;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
