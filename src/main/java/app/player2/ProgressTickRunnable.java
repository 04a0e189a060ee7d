/*
 * One tick of the player bar's progress loop. It reports the position to onProgress and schedules
 * controller.progressTicker again one second later on controller.handler.
 */
package app.player2;

import net.welretro.android.struct.Track;
import com.google.android.exoplayer2.ExoPlayer;

public final class ProgressTickRunnable implements Runnable {
    public final PlayerBarController owner;
    public final ExoPlayer player;
    public final Track track;

    public ProgressTickRunnable(PlayerBarController controller, ExoPlayer player2, Track track2) {
        this.owner = controller;
        this.player = player2;
        this.track = track2;
    }

    @Override
    public final void run() {
        ExoPlayer p = player;
        if (p != null) {
            ExoPlayer ap = p;
            // ExoPlayer returns a negative value while the duration is unknown, so those ticks
            // skip reporting and onProgress never divides by 0.
            if (ap.getDuration() > 0) {
                owner.onProgress(ap.getCurrentPosition(), ap.getDuration(), track);
            }
        }
        PlayerBarController controller = owner;
        // The repost happens even with a null player, so only handler.removeCallbacks stops the
        // loop.
        controller.handler.postDelayed(controller.progressTicker, 1000);
    }
}
