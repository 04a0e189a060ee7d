/*
 * Fetches the user's library ids and hands them to SyncFavoritesRunnable on a new thread, together
 * with the current FavoritesCache lists.
 */
package app.callbacks;

import java.util.List;

import net.welretro.android.activities.MainActivity;
import net.welretro.android.struct.UserLibraryIds;
import retrofit2.Call;
import retrofit2.Response;
import app.ui.FavoritesCache;
import network.ApiCallback;
import network.ApiResponse;

public final class SyncUserDataCallback extends ApiCallback<ApiResponse<UserLibraryIds>> {
    public final MainActivity activity;

    public SyncUserDataCallback(MainActivity activity) { this.activity = activity; }

    /**
     * Errors are ignored, so the cache and the database keep their current contents.
     */
    @Override
    public void showError(String message) {}

    @Override
    public void handleSuccess(Call<ApiResponse<UserLibraryIds>> call, Response<ApiResponse<UserLibraryIds>> response) {
        setLoading(false);
        UserLibraryIds library = response.body().getResult();
        // A null result skips the sync altogether.
        if (library != null) {
            List<Integer> newLikedTracks = library.getLikedTracks();
            List<Integer> newArtists = library.getFollowingArtists();
            List<Integer> newCollections = library.getFollowingCollections();
            FavoritesCache cache = FavoritesCache.getInstance();
            // The cache's own lists go in as the cached side, so the runnable compares against
            // them and then rewrites them in place.
            Runnable runnable = new SyncFavoritesRunnable(activity, newLikedTracks,
                    cache.likedTrackIds, newArtists, cache.followedArtistIds,
                    newCollections, cache.followedCollectionIds);
            // The database work runs on a new thread, not on the thread that delivers this
            // callback.
            new Thread(runnable).start();
        }
    }
}
