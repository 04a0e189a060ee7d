/*
 * Handles the server reply to an artist unfollow request, in the reverse direction of the follow
 * callback. On success it tells the listener and removes the artist from the shared
 * FavoritesCache. It then marks the artist unfollowed on the home fragment when that fragment is
 * found and lowers the follow counter. Failures and empty replies only call the listener's error
 * hook.
 */
package app.follow.callback;

import androidx.fragment.app.FragmentActivity;
import app.dialogs.FragmentNavigator;
import app.screens.ArtistsFragment;
import retrofit2.Call;
import retrofit2.Response;
import app.ui.FavoritesCache;
import net.welretro.android.struct.Artist;
import network.ApiCallback;
import network.ApiResponse;

public final class ArtistUnfollowCallback extends ApiCallback<ApiResponse> {
    public final ArtistTrackActions.UnfollowCallback listener;
    public final Artist artist;
    public final FragmentActivity activity;

    public ArtistUnfollowCallback(FragmentActivity activity, ArtistTrackActions.UnfollowCallback listener, Artist artist) {
        super();
        this.listener = listener;
        this.artist = artist;
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Call<ApiResponse> call, Response<ApiResponse> response) {
        setLoading(false);
        // The listener runs before the cache removal and screen updates below, so anything it
        // reads from FavoritesCache at that moment still lists the artist as followed.
        if(listener != null) listener.onUnfollowed();
        FavoritesCache.getInstance().removeFollowedArtist(artist.getId());
        ArtistsFragment fragment = FragmentNavigator.findHomeFragment(activity.getSupportFragmentManager());
        if(fragment != null) fragment.placeholder.updateFollowState(artist, false);
        FragmentNavigator.updateCounter(activity.getSupportFragmentManager(), false, "artistFollowEvent");
    }

    @Override
    public void showError(String errorMessage) {
        if(listener != null) listener.onUnfollowError();
    }

    @Override
    public void handleEmptyResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        // Empty replies get the base handling first and are then reported to the listener as an
        // unfollow error.
        super.handleEmptyResponse(call, response);
        if(listener != null) listener.onUnfollowError();
    }
}
