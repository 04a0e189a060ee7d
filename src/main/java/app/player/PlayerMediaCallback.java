package app.player;

import android.support.v4.media.session.MediaSessionCompat;

import o5.q_2;
import o5.t0_2;

/**
 * Every callback casts player to t0_2 or o5.g_2, so a player of another type throws
 * ClassCastException.
 */
public final class PlayerMediaCallback extends MediaSessionCompat.Callback {

    public final q_2 player;

    public PlayerMediaCallback(final q_2 player) {
        this.player = player;
    }

    @Override
    public final void a0() {
        ((t0_2) player).p0(true);
    }

    @Override
    public final void V() {
        ((t0_2) player).p0(false);
    }

    @Override
    public final void y0() {
        // The 3000 boundary is inclusive: exactly 3000 takes the first branch.
        if (((t0_2) player).R() <= 3000L) {
            ((o5.g_2) player).Y(6);
        } else {
            ((o5.g_2) player).V(5, 0L);
        }
    }

    @Override
    public final void x0() {
        final o5.g_2 player = (o5.g_2) this.player;
        final int currentIndex = player.b();
        // A result of -1 from b() makes this callback do nothing.
        if (currentIndex != -1) {
            if (currentIndex == ((t0_2) player).F()) {
                player.U(((t0_2) player).F(), -9223372036854775807L, true);
            } else {
                player.W(currentIndex, 8);
            }
        }
    }

    @Override
    public final void q0(long pos) {
        ((o5.g_2) player).V(5, pos);
    }
}
