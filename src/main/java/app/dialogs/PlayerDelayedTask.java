/*
 * Defers PlayerActivity work into a Runnable whose behaviour is fixed by a mode number. The
 * loading branch re-enables the download control and swaps loadingView for contentView. The lyrics
 * branch builds a Retrofit call and passes it, with a ResponseHandler, to
 * AppUtils.enqueueIfOnline.
 */
package app.dialogs;

import app.callbacks.AppUtils;
import app.callback.ResponseHandler;

import net.welretro.android.activities.PlayerActivity;
import net.welretro.android.struct.ApiResponse;
import net.welretro.android.struct.Lyrics2;
import net.welretro.android.struct.Track;
import net.welretro.android.webservice.ApiClient;

import retrofit2.Call;

public final class PlayerDelayedTask implements Runnable {
    /**
     * Only 0 is special-cased; every other value, negatives included, takes the lyrics branch.
     */
    public final int mode;
    public final PlayerActivity activity;

    public PlayerDelayedTask(PlayerActivity playerActivity, int i) {
        this.mode = i;
        this.activity = playerActivity;
    }

    @Override
    public final void run() {
        // Mode 0 ends the loading state; any other mode requests the current track's lyrics.
        switch (this.mode) {
            case 0: {
                PlayerActivity playerActivity = this.activity;
                playerActivity.playerCallbacks.onToggle(false);
                playerActivity.contentView.setVisibility(0);
                playerActivity.loadingView.setVisibility(8);
                return;
            }
            default: {
                PlayerActivity playerActivity = this.activity;
                Track track = playerActivity.limitationState.getTrackAtCurrentIndex();
                // With no current track, nothing is requested and no flag changes.
                if (track != null) {
                    // The demo state is sent as the text "1" or "0" alongside the track id.
                    String isDemo = track.isDemo() ? "1" : "0";
                    Call<ApiResponse<Lyrics2>> call = ApiClient.getApiService()
                            .getTrackLyrics(String.valueOf(track.getId()), isDemo);
                    // The track is marked as sent before enqueueIfOnline is called, so the flag is
                    // set whatever that call does with the request.
                    track.setGetLyricsRequestAlreadySent(true);
                    AppUtils.enqueueIfOnline(call, new ResponseHandler(8, playerActivity, track), null);
                }
                return;
            }
        }
    }
}
