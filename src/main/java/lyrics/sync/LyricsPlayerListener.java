package lyrics.sync;

import java.util.List;

import o5.a3_2;
import o5.o_2;
import o5.p_2;
import o5.q1_2;
import o5.q3_2;
import o5.y1_2;
import o5.z2_2;

import t7.x;

/**
 * Every callback is empty. setupLyrics keeps one instance, passes the old one to h, and registers
 * a fresh one with L.
 */
public final class LyricsPlayerListener implements a3_2.c_2 {

    @Override public void b(x tracks) { }
    @Override public void T(int timeoutMs) { }
    @Override public void f0(int width, int height) { }
    @Override public void R(p_2 mediaMetadata) { }
    @Override public void I(int playbackState) { }
    @Override public void g0(o_2 error) { }
    @Override public void K(q3_2 timeline) { }
    @Override public void t() { }
    @Override public void H(y1_2 error) { }
    @Override public void G(int reason, boolean a) { }
    @Override public void z(int playbackState) { }
    @Override public void C(a3_2.a_2 x) { }
    @Override public void M(boolean a) { }
    @Override public void e0(a3_2 player, a3_2.b_2 events) { }
    @Override public void n(int repeatMode) { }
    @Override public void l0(boolean a) { }
    @Override public void P(p_2 play) { }
    @Override public void c0(q1_2 mediaItem, int reason) { }
    @Override public void W(List cues) { }
    @Override public void o() { }
    @Override public void w(j6.a_2 x) { }
    @Override public void m() { }
    @Override public void f(e7.c_2 cues) { }
    @Override public void p(boolean a) { }
    @Override public void F(boolean a) { }
    @Override public void h0(z2_2 player) { }
    @Override public void D(int reason, a3_2.d_2 oldPosition, a3_2.d_2 newPosition) { }
    @Override public void X(int reason, boolean a) { }

}
