/*
 * Runnable that sets the player bar's play button to the pause icon while playing and to the play
 * icon otherwise; it does nothing once the manager's player is null, and swallows any error from
 * the view update.
 */
package app.player2;

import net.welretro.android.R;

public final class PlayIconTask implements Runnable {
    public final PlaybackManager manager;
    public final boolean playing;

    public PlayIconTask(PlaybackManager manager, boolean playing) {
        this.manager = manager;
        this.playing = playing;
    }

    @Override
    public final void run() {
        if (manager.exoPlayer == null) return;

        PlayerBarController ui = manager.ui;

        boolean playing = this.playing;

        try {
            if (playing) {
                ui.playIcon.setImageResource(R.drawable.ic_pause);
            } else {
                ui.playIcon.setImageResource(R.drawable.img_bottom_player_play);
            }
        } catch (Exception e) { }
    }
}
