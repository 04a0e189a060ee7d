package app.player2;

import android.net.Uri;

import q7.l_2;
import q7.p_2;
import q7.s0_2;

/**
 * Only callback i does anything: it stores the Uri taken from source into playerState.lastUri. The
 * other callbacks ignore their arguments.
 */
public final class PlayerStateListener implements s0_2 {
    public final PlaybackManager playerState;

    public PlayerStateListener(PlaybackManager state) {
        this.playerState = state;
    }

    @Override
    public final void a(p_2 spec, boolean flag, int value) {
    }

    @Override
    public final void c() {
    }

    @Override
    public final void f(p_2 spec, boolean flag) {
    }

    @Override
    public final void i(l_2 source, p_2 spec, boolean flag) {
        // The Uri is overwritten on every call, so lastUri always holds the latest one.
        Uri uri = source.o();
        playerState.lastUri = uri;
    }
}
