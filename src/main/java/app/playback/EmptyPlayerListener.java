package app.playback;

import android.widget.Toast;

import java.io.IOException;

import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.player.service.AudioPlayerService;
import net.welretro.android.struct.Track;

import o5.a3_2;
import o5.w2_2;

import p5.b_2;

import q7.d0_2;

import t5.g_2;

import t6.v_2;

import t7.x;

import app.loaders.FileCache;
import app.util.AppUtils;

/**
 * Every callback is a no-op except G0, which reacts to load errors for the current track.
 */
public final class EmptyPlayerListener implements b_2 {
    public final AudioPlayerService service;
    public EmptyPlayerListener(AudioPlayerService service) {
        this.service = service;
    }

    @Override
    public void A0() {

    }

    @Override
    public void B() {

    }

    @Override
    public void B0() {

    }

    @Override
    public void C() {

    }

    @Override
    public void D() {

    }

    @Override
    public void D0() {

    }

    @Override
    public void E() {

    }

    @Override
    public void E0() {

    }

    @Override
    public void F(int reason) {

    }

    @Override
    public void F0() {

    }

    @Override
    public void G() {

    }

    @Override
    public void H() {

    }

    @Override
    public void H0() {

    }

    @Override
    public void I() {

    }

    @Override
    public void J(a3_2 player, b_3 events) {

    }

    @Override
    public void K() {

    }

    @Override
    public void L() {

    }

    @Override
    public void M() {

    }

    @Override
    public void N() {

    }

    @Override
    public void O() {

    }

    @Override
    public void P() {

    }

    @Override
    public void Q() {

    }

    @Override
    public void R() {

    }

    @Override
    public void S() {

    }

    @Override
    public void T() {

    }

    @Override
    public void U() {

    }

    @Override
    public void V() {

    }

    @Override
    public void W() {

    }

    @Override
    public void X() {

    }

    @Override
    public void Y() {

    }

    @Override
    public void Z() {

    }

    @Override
    public void a(g_2 mediaLoadData) {

    }

    @Override
    public void a0() {

    }

    @Override
    public void b(x videoSize) {

    }

    @Override
    public void b0() {

    }

    @Override
    public void c0() {

    }

    @Override
    public void d0() {

    }

    @Override
    public void e0() {

    }

    @Override
    public void f0(a_2 eventTime, v_2 loadInfo) {

    }

    @Override
    public void g0() {

    }

    @Override
    public void h0() {

    }

    @Override
    public void i0() {

    }

    @Override
    public void j0(w2_2 error) {

    }

    @Override
    public void k0() {

    }

    @Override
    public void l0() {

    }

    @Override
    public void m() {

    }

    @Override
    public void m0() {

    }

    @Override
    public void n() {

    }

    @Override
    public void n0() {

    }

    @Override
    public void o() {

    }

    @Override
    public void o0() {

    }

    @Override
    public void p0() {

    }

    @Override
    public void q0() {

    }

    @Override
    public void r0() {

    }

    @Override
    public void s0() {

    }

    @Override
    public void t() {

    }


    @Override
    public void t0() {

    }

    @Override
    public void u0() {

    }

    @Override
    public void v0() {

    }

    @Override
    public void w0() {

    }

    @Override
    public void x0() {

    }

    @Override
    public void y0() {

    }

    @Override
    public void z() {

    }

    @Override
    public void z0() {

    }
    @Override
    public void C0(a_2 eventtime, int i, long elapsedMs) {
    }

    /**
     * Handles a failed load. Nothing happens when there is no current track.
     */
    @Override
    public void G0(a_2 eventTime, v_2 loadInfo, IOException error) {
             if (this.service.playbackController.getCurrentTrack() != null) {
                        if (!this.service.playbackController.getCurrentTrack().hasValidId()) {
                            // trackChanging limits the toast to once. This listener never clears
                            // the flag.
                            if (!this.service.trackChanging) {
                                this.service.trackChanging = true;
                                Toast.makeText(MyApplication.appContext, MyApplication.appContext.getString(R.string.downloadedPlayingTrackError), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Only d0_2 errors carry a code. Any other error type leaves
                            // responseCode null and is ignored.
                            String responseCode =(error instanceof d0_2) ?String.valueOf(((d0_2) error).g):null;
                            if (responseCode != null) {
                                // 489 is checked first, so it never reaches the 480–499 branch
                                // below. It clears the request cache and starts the splash with
                                // logout.
                                if (responseCode.equals("489")) {
                                    FileCache.clearRequestCache();
                                    AppUtils.startSplashWithLogout(54, null);
                                } else {
                                    responseCode = (error instanceof d0_2)?String.valueOf(((d0_2) error).g):null;
                                    Integer integer  = responseCode!=null?Integer.parseInt(responseCode):null;
                                    // The range is inclusive: 480 and 499 pass, while 479 or 500
                                    // are dropped without any action.
                                    boolean allow = integer!=null&&integer>=480&&integer<=499;

                                    if (allow) {
                                        // The code itself, as text, is stored in currentSongId.
                                        this.service.playbackController.currentSongId =(error instanceof d0_2)?String.valueOf(((d0_2) error).g):null;

                                        // eventTime.c is used as a playlist index only after
                                        // isValidIndex accepts it.
                                        if (this.service.isValidIndex(eventTime.c)) {
                                            this.service.playbackController.currentTrack = (Track) this.service.playbackController.playlist.getTracks().get(eventTime.c);
                                        }


                                        // Playback resumes only when the failed item is the
                                        // controller's current index. A failure in another item
                                        // resumes nothing.
                                        if (eventTime.c ==  this.service.playbackController.currentIndex) {
                                            this.service.resumePlayback();
                                        }
                                    }
                                }
                            }
                        }
                    }
    }
}
