/*
 * Receives the result of the listen request sent by PlayerBarController.onProgress and updates the
 * controller's guard fields.
 */
package app.player2;

import retrofit2.Response;
import net.welretro.android.struct.Track;
import network.ApiCallback;
import network.ApiResponse;

public final class PlayCountCallback extends ApiCallback<ApiResponse> {
    public final PlayerBarController owner;
    public final Track track;

    public PlayCountCallback(PlayerBarController controller, Track track2) {
        this.owner = controller;
        this.track = track2;
    }

    @Override
    public final void showError(String message) {
        // Only the in-flight flag is cleared. lastListenedTrackId keeps its old value, so it does
        // not block a later request for this track.
        owner.listenPending = false;
    }

    @Override
    public final void handleSuccess(retrofit2.Call<ApiResponse> call, Response<ApiResponse> response) {
        setLoading(false);
        int trackId = track.getId();
        PlayerBarController controller = owner;
        // Storing the id stops onProgress from reporting the same track again while it is the last
        // one reported.
        controller.lastListenedTrackId = trackId;
        controller.listenPending = false;
    }
}
