package app.player;

import media.base.PlaybackController;
import media.timebar.ScrubListener;

import net.welretro.android.player.ExoPlayerRecyclerView;

public final class PlayerSeekListener implements ScrubListener {
    public final ExoPlayerRecyclerView playerView;

    public PlayerSeekListener(ExoPlayerRecyclerView view) {
        this.playerView = view;
    }

    @Override
    public void onScrubStart(long positionMs) {
    }

    @Override
    public void onScrubMove(long positionMs) {
    }

    /**
     * Seeks only when scrubbing stops, including a canceled scrub. Start and move events do
     * nothing. A null player is ignored.
     */
    @Override
    public void onScrubStop(long positionMs, boolean canceled) {
        PlaybackController playback = playerView.player;
        if (playback != null) {
            playback.seekCommand(5, positionMs);
        }
    }
}
