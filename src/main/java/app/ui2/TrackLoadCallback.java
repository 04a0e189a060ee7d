/*
 * Handles responses to TrackListLoader's requests: mode 0 reads a TrackList, any other mode a
 * GetMelopostsResponse whose posts AboutUsLoader.toTracks turns into tracks. On success it clears
 * the owner's loading flag, appends the tracks to the owner's tracks list, sets hasMore from isEnd
 * and gives the whole list to the owner's current listener. On failure it calls the listener's
 * onError when one is set and clears loading.
 */
package app.ui2;

import app.player.AboutUsLoader;

import java.util.ArrayList;

import net.welretro.android.struct.ApiResponse;
import net.welretro.android.struct.GetMelopostsResponse;
import net.welretro.android.struct.Track;
import net.welretro.android.struct.TrackList;
import net.welretro.android.webservice.ApiCallback;

import retrofit2.Call;
import retrofit2.Response;

public final class TrackLoadCallback extends ApiCallback {
    public final int mode;
    public final TrackListLoader owner;

    public TrackLoadCallback(TrackListLoader owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onApiSuccess(Call call, Response apiResponse) {
        switch (this.mode) {
            case 0: {
                this.stopLoading(false);
                TrackListLoader response = this.owner;
                response.loading = false;
                // The body and its result must be non-null, or the casts and calls here throw.
                TrackList result = (TrackList) ((ApiResponse) apiResponse.body()).getResult();
                ArrayList<Track> tracks = (ArrayList) result.getTracks();
                boolean isEnd = result.isEnd();
                ArrayList downloadedTracks = response.tracks;
                downloadedTracks.addAll(tracks);
                response.hasMore = isEnd;
                // The owner's listener is read when the response arrives and must be non-null
                // here.
                response.listener.onTracksLoaded(downloadedTracks);
                return;
            }
            default: {
                this.stopLoading(false);
                TrackListLoader response = this.owner;
                response.loading = false;
                GetMelopostsResponse result = (GetMelopostsResponse) ((ApiResponse) apiResponse.body()).getResult();
                ArrayList downloadedTracks = AboutUsLoader.toTracks((ArrayList) result.getMeloposts());
                boolean isEnd = result.isEnd();
                ArrayList downloadedTracks2 = response.tracks;
                downloadedTracks2.addAll(downloadedTracks);
                response.hasMore = isEnd;
                response.listener.onTracksLoaded(downloadedTracks2);
            }
        }
    }

    @Override
    public final void onMonitorEntered(String message) {
        // Both modes handle failure the same way; the listener hears of the error before loading
        // is cleared, so a network reload started from onError is ignored.
        switch (this.mode) {
            case 0: {
                TrackListLoader response = this.owner;
                TrackLoaderListener listener = response.listener;
                if (listener != null) {
                    listener.onError();
                }
                response.loading = false;
                return;
            }
            default: {
                TrackListLoader response = this.owner;
                TrackLoaderListener listener = response.listener;
                if (listener != null) {
                    listener.onError();
                }
                response.loading = false;
            }
        }
    }

    /** A failed request ends the loader's loading state and tells its listener. */
    @Override
    public void onMessage(String message) {
        onMonitorEntered(message);
    }
}
