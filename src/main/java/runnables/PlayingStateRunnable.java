package runnables;

import app.playback.PlaybackQueueManager;

/**
 * Hands a playing state taken from the player to the queue manager a moment later (the player
 * listener posts it 10 ms after onIsPlayingChanged, once the player has settled). Kind 1 publishes
 * it with the current position as the queue's playback progress, so the brilavio rows and the
 * player screen show the right play/pause state.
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
    }
}
