/*
 * Seeks the recycler view's player to where a time-bar scrub stops, even when the scrub was
 * canceled. Start and move events do nothing, and no seek happens while the view has no player.
 */
package app.player;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.TimeBar;

import net.welretro.android.player.ExoPlayerRecyclerView;

public final class PlayerSeekListener implements TimeBar.OnScrubListener {
    public final ExoPlayerRecyclerView playerView;

    public PlayerSeekListener(ExoPlayerRecyclerView view) {
        this.playerView = view;
    }

    @Override
    public void onScrubStart(TimeBar timeBar, long positionMs) {
    }

    @Override
    public void onScrubMove(TimeBar timeBar, long positionMs) {
    }

    @Override
    public void onScrubStop(TimeBar timeBar, long positionMs, boolean canceled) {
        SimpleExoPlayer playback = playerView.player;
        if (playback != null) {
            playback.seekTo(positionMs);
        }
    }
}
