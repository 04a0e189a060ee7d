package app.tasks;

import app.playback.BottomPlayer;

import com.google.android.exoplayer2.Player;

import net.welretro.android.struct.Track;

/**
 * One progress tick of the bottom player: hands the player's position to BottomPlayer.onProgress
 * and posts the bottom player's current runnable again a second later, until scheduleUpdate or the
 * service removes it from the handler.
 */
public final class UpdateRunnable implements Runnable {
    public final BottomPlayer owner;
    public final Player player;
    public final Track track;
    public final int kind;

    public UpdateRunnable(BottomPlayer owner, Player player, Track track, int kind) {
        this.owner = owner;
        this.player = player;
        this.track = track;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // A duration of 0 or less is skipped, which keeps onProgress's percentage division safe.
        if (player != null && player.getDuration() > 0) {
            owner.onProgress(player.getCurrentPosition(), player.getDuration(), track);
        }
        if (owner.handler != null) {
            owner.handler.postDelayed(owner.pendingRunnable, 1000);
        }
    }
}
