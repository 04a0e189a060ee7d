package runnables;

import android.widget.ImageView;

import app.playback.BottomPlayer;
import app.playback.PlaybackQueueManager;

import net.welretro.android.R;

/**
 * Hands a playing state taken from the player to the queue manager a moment later (the player
 * listener posts it 10 ms after onIsPlayingChanged, once the player has settled). Kind 1 publishes
 * it with the current position as the queue's playback progress, so the brilavio rows and the
 * player screen show the right play/pause state, and turns the mini player's button to pause while
 * the track plays and to play while it doesn't.
 */
public final class PlayingStateRunnable implements Runnable {
    public final PlaybackQueueManager queue;
    public final boolean playing;
    public final int kind;

    public PlayingStateRunnable(PlaybackQueueManager queue, boolean playing, int kind) {
        this.queue = queue;
        this.playing = playing;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1 && queue.player != null) {
            queue.postPlaybackState(-1, playing, queue.player.getCurrentPosition(), false);
        }
        if (kind == 1) {
            // The mini player's button is there once the main screen has bound the bottom player.
            ImageView miniPlayerButton = BottomPlayer.getInstance().coverImage;
            if (miniPlayerButton != null) {
                miniPlayerButton.setImageResource(playing ? R.drawable.ic_pause : R.drawable.img_bottom_player_play);
            }
        }
    }
}
