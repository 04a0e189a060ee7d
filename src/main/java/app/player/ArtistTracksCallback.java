/*
 * Receives the artist track list requested by TrackPlaybackStarter.loadTracks and passes the
 * result back to that starter's startPlayback. Failures go only to the base callback's handling.
 */
package app.player;

import retrofit2.Call;
import retrofit2.Response;

import net.welretro.android.struct.TracksResponse;

import network.ApiCallback;
import network.ApiResponse;

public final class ArtistTracksCallback extends ApiCallback<ApiResponse<TracksResponse>> {

    public final TrackPlaybackStarter owner;
    public final boolean shouldPlay;

    public ArtistTracksCallback(final TrackPlaybackStarter owner, final boolean shouldPlay) {
        this.owner = owner;
        this.shouldPlay = shouldPlay;
    }

    @Override
    public final void onFailure(final Call<ApiResponse<TracksResponse>> call, final Throwable t) {
        super.onFailure(call, t);
    }

    @Override
    public final void handleSuccess(final Call<ApiResponse<TracksResponse>> call, final Response<ApiResponse<TracksResponse>> response) {
        final TracksResponse tracksResponse = response.body().getResult();
        // A freshly fetched list starts at offset 0, while a cached list passes its own size as
        // the offset.
        owner.startPlayback(tracksResponse, shouldPlay, 0);
    }
}
