/*
 * Re-posts itself every 10 ms until the tracker's background scan clears loading. It then syncs
 * the player state and fills the bottom bar once, without posting again.
 */
package app.player;

import android.os.Handler;

public final class PlayerPollTask implements Runnable {

    public final PlaybackTracker tracker;
    public final Handler handler;

    public PlayerPollTask(final PlaybackTracker tracker, final Handler handler) {
        this.tracker = tracker;
        this.handler = handler;
    }

    @Override
    public final void run() {
        final PlaybackTracker tracker = this.tracker;
        if (!tracker.loading) {
            PlaybackTracker.syncState(tracker);
            PlaybackTracker.updateBottomPlayer(tracker, tracker.tracks);
        } else {
            handler.postDelayed(this, 10L);
        }
    }
}
