/*
 * Plays the tracks fetched for a share token. The first page starts from index 0, and the paging
 * parameters let the player load further pages from "getTrackByShareToken". A null result, or an
 * error, starts nothing.
 */
package app.ui;

import java.util.ArrayList;
import java.util.HashMap;

import app.player.PlayerController;
import net.welretro.android.struct.Track;
import net.welretro.android.struct.TracksResponse;
import network.ApiCallback;
import network.ApiResponse;

public final class ShareTokenFetchCallback extends ApiCallback<ApiResponse<TracksResponse>> {
    public final ScreenContext owner;
    public final String shareToken;

    public ShareTokenFetchCallback(ScreenContext screenContext, String shareToken) {
        this.owner = screenContext;
        this.shareToken = shareToken;
    }

    @Override
    public void handleSuccess(retrofit2.Call<ApiResponse<TracksResponse>> apiCall, retrofit2.Response<ApiResponse<TracksResponse>> response) {
        setLoading(false);
        TracksResponse tracksResponse = response.body().getResult();
        if (tracksResponse != null) {
            // The cast requires getTracks to return an ArrayList.
            ArrayList<Track> arrayList = (ArrayList) tracksResponse.getTracks();
            boolean isEnd = tracksResponse.isEnd();
            PlayerController playerController = new PlayerController(this.owner.fragmentActivity);
            // The next page starts after the tracks already loaded; for example, 20 tracks give
            // offset "20".
            String offset = String.valueOf(arrayList.size());
            HashMap params = new HashMap<>();
            params.put("offset", String.valueOf(offset));
            // The token goes with each page request, so later pages come from the same share.
            params.put("track_token", this.shareToken);
            // Playback starts at position 0, and isEnd tells the player whether more pages follow.
            playerController.play(arrayList, 0, params, "getTrackByShareToken", isEnd, true, false);
        }
    }

    @Override
    public void showError(String message) {
    }

    @Override
    public void handleEmptyResponse(retrofit2.Call<ApiResponse<TracksResponse>> apiCall, retrofit2.Response<ApiResponse<TracksResponse>> response) {
        // Only defers to the base class's handling of an empty response.
        super.handleEmptyResponse(apiCall, response);
    }
}
