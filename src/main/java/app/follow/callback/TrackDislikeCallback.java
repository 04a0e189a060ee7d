/*
 * Handles a successful track dislike. It clears the track's local like flag and removes its id
 * from the shared FavoritesCache list and the likedTracks table. It then updates the like state in
 * the hidden search fragment's track adapter when that fragment exists. Last, it passes a
 * trackLikeEvent with false to FragmentNavigator.updateCounter.
 */
package app.follow.callback;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import app.dialogs.FragmentNavigator;
import retrofit2.Call;
import retrofit2.Response;
import app.ui.FavoritesCache;

import net.welretro.android.struct.Track;

import network.ApiCallback;
import network.ApiResponse;

public final class TrackDislikeCallback extends ApiCallback<ApiResponse>
{
    public final Track track;
    public final FragmentActivity fragment;
    
    public TrackDislikeCallback(final FragmentActivity fragment, final Track value) {
        this.track = value;
        this.fragment = fragment;
    }
    
    @Override
    public final void handleSuccess(final Call<ApiResponse> apiCall, final Response<ApiResponse> response) {
        // Loading is switched off before any cache or UI work.
        this.setLoading(false);
        final Track track = this.track;
        track.setLocalOverride(false);
        final FavoritesCache instance = FavoritesCache.getInstance();
        final int id = track.getId();
        final ArrayList<Integer> likedTrackIds = instance.likedTrackIds;
        // Only an id already in the list is removed, so a repeated success leaves the cache and
        // database unchanged.
        if (likedTrackIds.contains(id)) {
            // indexOf turns the id into a position. Passing the int directly would pick
            // remove(int) and treat the id as an index.
            likedTrackIds.remove(likedTrackIds.indexOf(id));
            instance.database.deleteIfExists(id, "likedTracks", "trackId");
        }
        final FragmentActivity fragment = this.fragment;
        final FragmentManager supportFragmentManager = fragment.getSupportFragmentManager();
        // The adapter is only updated when a hidden search fragment is found.
        if (FragmentNavigator.findHiddenSearchFragment(supportFragmentManager) != null) {
            FragmentNavigator.findHiddenSearchFragment(supportFragmentManager).tracksAdapter.updateTrackLike(track, false);
        }
        FragmentNavigator.updateCounter(fragment.getSupportFragmentManager(), false, "trackLikeEvent");
    }
}
