/*
 * Handles the server reply to an artist follow request. On success it records the artist id in the
 * shared FavoritesCache list and its database at most once. It then marks the artist followed on
 * the home fragment when one is found, raises the follow counter and tells the listener. Errors
 * and empty replies only call the listener's error hook, and the listener may be null.
 */
package app.follow.callback;

import androidx.fragment.app.FragmentActivity;
import app.dialogs.FragmentNavigator;
import app.screens.ArtistsFragment;
import retrofit2.Call;
import retrofit2.Response;
import app.ui.FavoritesCache;
import java.util.ArrayList;
import net.welretro.android.struct.Artist;
import network.ApiCallback;
import network.ApiResponse;

public final class ArtistFollowCallback extends ApiCallback<ApiResponse> {
    public final Artist artist;
    public final FragmentActivity activity;
    public final ArtistTrackActions.FollowCallback listener;

    public ArtistFollowCallback(FragmentActivity activity, ArtistTrackActions.FollowCallback listener, Artist artist) {
        super();
        this.artist = artist;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void handleSuccess(Call<ApiResponse> call, Response<ApiResponse> response) {
        setLoading(false);
        FavoritesCache cache = FavoritesCache.getInstance();
        int artistId = artist.getId();
        ArrayList<Integer> followedIds = cache.followedArtistIds;
        // The contains check keeps both the id list and the followedArtists table free of
        // duplicates when the same follow succeeds twice; e.g. if id 42 is already present,
        // neither the list nor the database is touched.
        if(!followedIds.contains(artistId)) {
            followedIds.add(artistId);
            cache.database.insert(artistId, "followedArtists", "artistId");
        }
        ArtistsFragment fragment = FragmentNavigator.findHomeFragment(activity.getSupportFragmentManager());
        // findHomeFragment can return null, and then only the counter and the listener are
        // updated.
        if(fragment != null) fragment.placeholder.updateFollowState(artist, true);
        FragmentNavigator.updateCounter(activity.getSupportFragmentManager(), true, "artistFollowEvent");
        if(listener != null) listener.onFollowed();
    }

    @Override
    public void showError(String errorMessage) {
        if(listener != null) listener.onFollowError();
    }

    @Override
    public void handleEmptyResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        // The base handling runs first, and then the listener gets the same failure signal as in
        // showError.
        super.handleEmptyResponse(call, response);
        if(listener != null) listener.onFollowError();
    }
}
