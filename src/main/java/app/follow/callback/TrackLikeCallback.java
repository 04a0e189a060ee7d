/*
 * Handles a successful track like. It sets the track's local like flag and adds its id to the
 * shared FavoritesCache list and the likedTracks table. It then updates the like state in the
 * hidden search fragment's track adapter when that fragment exists. Last, it passes a
 * trackLikeEvent with true to FragmentNavigator.updateCounter.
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

public final class TrackLikeCallback extends ApiCallback<ApiResponse>
{
    public final Track track;
    public final FragmentActivity fragment;
    
    public TrackLikeCallback(final FragmentActivity fragment, final Track value) {
        this.track = value;
        this.fragment = fragment;
    }
    
    @Override
    public final void handleSuccess(final Call<ApiResponse> apiCall, final Response<ApiResponse> response) {
        // Loading is switched off before any cache or UI work.
        this.setLoading(false);
        final Track track = this.track;
        track.setLocalOverride(true);
        final FavoritesCache instance = FavoritesCache.getInstance();
        final int id = track.getId();
        final ArrayList<Integer> likedTrackIds = instance.likedTrackIds;
        // The id is added only if it is missing, so a repeated success puts no duplicate in the
        // list or the database.
        if (!likedTrackIds.contains(id)) {
            likedTrackIds.add(id);
            instance.database.save(id, "likedTracks", "trackId");
        }
        final FragmentActivity fragment = this.fragment;
        final FragmentManager supportFragmentManager = fragment.getSupportFragmentManager();
        // The adapter is only updated when a hidden search fragment is found.
        if (FragmentNavigator.findHiddenSearchFragment(supportFragmentManager) != null) {
            FragmentNavigator.findHiddenSearchFragment(supportFragmentManager).tracksAdapter.updateTrackLike(track, true);
        }
        FragmentNavigator.updateCounter(fragment.getSupportFragmentManager(), true, "trackLikeEvent");
    }
}
