/*
 * Keeps the service's playback controller in step with player events. On a position discontinuity
 * it records the new window index as pending and refreshes the player activity and the UI when
 * they exist. When the player reports state 4 (ExoPlayer's STATE_ENDED), it releases any secondary
 * player, clears repeat mode, the track list and the volume, unhides the bound song and marks the
 * controller released. It then either stops the service and backs out of the player activity, or,
 * when stopServiceOnIdle is false, marks playback paused and finishing and reinitialises the
 * player.
 */
package app.playback;

import android.content.Intent;

import java.util.List;

import net.welretro.android.main.MyApplication;
import net.welretro.android.player.service.AudioPlayerService;
import net.welretro.android.struct.Track;

import com.google.android.exoplayer2.Player;

/**
 * Resets controller state when the player reports state 4. onPositionDiscontinuity refreshes the track display; every
 * other callback is a no-op.
 */
public final class PlayerStateListener implements Player.Listener {
    public final Track song;
    public final boolean stopServiceOnIdle;
    public final AudioPlayerService service;
    public PlayerStateListener(AudioPlayerService service,Track song,boolean stopServiceOnIdle) {
        this.service = service;
        this.song = song;
        this.stopServiceOnIdle = stopServiceOnIdle;
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        // Both the pending index and the UI refresh follow every discontinuity, whatever the
        // reason.
        this.service.playbackController.pendingIndex = newPosition.windowIndex;
        if (this.service.playbackController.playerActivity != null) {
            this.service.playbackController.playerActivity.updateTrackInfo();
        }
        if (this.service.playbackController.ui != null) {
            this.service.playbackController.ui.refreshTrack();
        }
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (state ==4) {
            int START = AudioPlayerService.START_INDEX;
            // The next player is released before both references to it are cleared, so neither the
            // service nor the controller keeps a released instance.
            if (this.service.nextPlayer != null) {
                (this.service.nextPlayer).release();
                this.service.nextPlayer = null;
                this.service.playbackController.secondaryPlayer = null;
            }
            this.service.playbackController.repeating = false;
            this.service.playbackController.trackList = null;
            this.service.playbackController.volume = 0f;
            if (this.song != null) {
                this.song.hidden = false;
            }
            this.service.playbackController.released = true;
            if (this.stopServiceOnIdle) {
                Intent ssrvice = new Intent(MyApplication.appContext, AudioPlayerService.class);
                // Any exception from checking or stopping the service is caught and dropped, so
                // the player activity is still backed out afterwards.
                try {

                    if (this.service.playbackController.isServiceRunning()) {
                        this.service.playbackController.context.stopService(ssrvice);
                    }
                } catch (Exception e) {
                }

                if (this.service.playbackController.playerActivity != null) {
                    this.service.playbackController.playerActivity.onBackPressed();
                }

            } else {
                // These flags are set before initPlayer runs, so the rebuilt player starts out
                // paused.
                this.service.playbackController.paused = true;
                this.service.playbackController.finishing = true;
                this.service.initPlayer();
                if (this.service.playbackController.ui != null) {
                    this.service.playbackController.ui.refreshFragmentTooltips();
                }
            }
        }
    }

}
