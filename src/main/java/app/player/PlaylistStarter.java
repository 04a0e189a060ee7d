package app.player;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Starts a track list in the player under the name TracksFragment uses; PlayerController does
 * the work.
 */
public final class PlaylistStarter {
    public final PlayerController controller;

    public PlaylistStarter(FragmentActivity activity) {
        this.controller = new PlayerController(activity);
    }

    public final void playTracks(ArrayList tracks, int startIndex, HashMap params, String requestName,
                                 boolean hasMore, boolean showPlayer, boolean isOffline) {
        controller.play(tracks, startIndex, params, requestName, hasMore, showPlayer, isOffline);
    }
}
