/*
 * Completes the artist request for an ArtistFragment. On success it rebinds the artist and
 * rewrites the file cache, but only when the fresh result differs from what is cached under the
 * fragment's artistDataJson key. In both outcomes it hides the shimmer.
 */
package app.fragments;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Response;
import app.loaders.FileCache;
import net.welretro.android.struct.Artist;
import net.welretro.android.struct.ArtistContainer;
import network.ApiCallback;
import network.ApiResponse;

public final class ArtistLoadCallback extends ApiCallback<ApiResponse<ArtistContainer>> {

    public final ArtistFragment fragment;

    public ArtistLoadCallback(ArtistFragment artistFragment) {
        fragment = artistFragment;
    }

    @Override
    public void showError(String message) {

        int initMarker = ArtistFragment.INIT_MARKER;
        fragment.setShimmerVisible(false);
    }

    @Override
    public void handleSuccess(Call<ApiResponse<ArtistContainer>> call, Response<ApiResponse<ArtistContainer>> result) {

        setLoading(false);

        ArtistContainer data = result.body().getResult();

        ArtistFragment fragment = this.fragment;

        // An unchanged result leaves the bound views and the cache file untouched.
        if (FileCache.isCacheChanged(data, fragment.artistDataJson)) {

            ArtistContainer container = data;
            Artist artist = container.getArtist();
            ArtistFragment.bindArtist(fragment, artist);
            // The cache is written after binding, under the same artistDataJson key that the
            // comparison read, so the next comparison sees this result.
            FileCache.saveCache(fragment.artistDataJson, new Gson().toJson(container));
        }

        fragment.setShimmerVisible(false);
    }
}
