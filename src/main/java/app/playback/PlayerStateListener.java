package app.playback;

import android.content.Intent;

import java.util.List;

import net.welretro.android.main.MyApplication;
import net.welretro.android.player.service.AudioPlayerService;
import net.welretro.android.struct.Track;

import o5.a3_2;
import o5.o_2;
import o5.p_2;
import o5.q1_2;
import o5.q3_2;
import o5.y1_2;
import o5.z2_2;

import t7.x;

/**
 * Resets controller state when the player reports state 4. D refreshes the track display; every
 * other callback is a no-op.
 */
public final class PlayerStateListener implements a3_2.c_2 {
    public final Track song;
    public final boolean stopServiceOnIdle;
    public final AudioPlayerService service;
    public PlayerStateListener(AudioPlayerService service,Track song,boolean stopServiceOnIdle) {
        this.service = service;
        this.song = song;
        this.stopServiceOnIdle = stopServiceOnIdle;
    }

    @Override
    public void D(int reason, a3_2.d_2 oldPosition, a3_2.d_2 newPosition) {
        // Records the new position's index, then refreshes the activity and the UI only if they
        // exist.
        this.service.playbackController.pendingIndex = newPosition.e;
        if (this.service.playbackController.playerActivity != null) {
            this.service.playbackController.playerActivity.updateTrackInfo();
        }
        if (this.service.playbackController.ui != null) {
            this.service.playbackController.ui.refreshTrack();
        }
    }

    @Override
    public void I(int state) {
        // Only state 4 is handled; every other state is ignored.
        if (state ==4) {
            int START = AudioPlayerService.START_INDEX;
            // The secondary player gets m0() before both references to it are dropped.
            if (this.service.nextPlayer != null) {
                (this.service.nextPlayer).m0();
                this.service.nextPlayer = null;
                this.service.playbackController.secondaryPlayer = null;
            }
            this.service.playbackController.repeating = false;
            this.service.playbackController.trackList = null;
            this.service.playbackController.volume = 0f;
            // song may be null; its hidden flag is restored only when it is present.
            if (this.song != null) {
                this.song.hidden = false;
            }
            this.service.playbackController.released = true;
            // stopServiceOnIdle chooses between tearing down the service and activity, or
            // rebuilding a paused player.
            if (this.stopServiceOnIdle) {
                Intent ssrvice = new Intent(MyApplication.appContext, AudioPlayerService.class);
                try {

                    // The service is stopped only if it is running, and any exception from
                    // stopping it is swallowed.
                    if (this.service.playbackController.isServiceRunning()) {
                        this.service.playbackController.context.stopService(ssrvice);
                    }
                } catch (Exception e) {
                }

                if (this.service.playbackController.playerActivity != null) {
                    this.service.playbackController.playerActivity.onBackPressed();
                }

            } else {
                // These flags are set before initPlayer runs, so it sees paused and finishing
                // already true.
                this.service.playbackController.paused = true;
                this.service.playbackController.finishing = true;
                this.service.initPlayer();
                this.service.playbackController.ui.refreshFragmentTooltips();
            }
        }
    }

    @Override
    public void C(a3_2.a_2 value) {

    }



    @Override
    public void F(boolean b) {

    }

    @Override
    public void G(int i, boolean b) {

    }

    @Override
    public void H(y1_2 value) {

    }

    @Override
    public void K(q3_2 value) {

    }

    @Override
    public void M(boolean b) {

    }

    @Override
    public void P(p_2 value) {

    }

    @Override
    public void R(p_2 value) {

    }

    @Override
    public void T(int i) {

    }

    @Override
    public void W(List list) {

    }

    @Override
    public void X(int i, boolean b) {

    }

    @Override
    public void c0(q1_2 value, int i) {

    }

    @Override
    public void e0(a3_2 player, a3_2.b_2 value) {

    }

    @Override
    public void f(e7.c_2 value) {

    }

    @Override
    public void f0(int i, int i2) {

    }

    @Override
    public void g0(o_2 value) {

    }

    @Override
    public void h0(z2_2 value) {

    }

    @Override
    public void l0(boolean b) {

    }

    @Override
    public void n(int i) {

    }

    @Override
    public void p(boolean b) {

    }


    @Override
    public void w(j6.a_2 value) {

    }

    @Override
    public void z(int i) {

    }

    @Override
    public void b(x value) {

    }

    @Override
    public void m() {

    }

    @Override
    public void t() {

    }

    @Override
    public void o() {

    }

}
