/*
 * Registered as an ExoPlayer TransferListener so the playback state can know which Uri a data
 * source last opened. Each new transfer overwrites the previous value.
 */
package app.player2;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

/**
 * Only onTransferStart does anything: it stores the Uri taken from source into
 * playerState.lastUri. The other callbacks ignore their arguments.
 */
public final class PlayerStateListener implements TransferListener {
    /**
     * Only lastUri is written, once at each transfer start.
     */
    public final PlaybackManager playerState;

    public PlayerStateListener(PlaybackManager state) {
        this.playerState = state;
    }

    @Override
    public final void onBytesTransferred(DataSource source, DataSpec spec, boolean flag, int value) {
    }

    @Override
    public final void onTransferInitializing(DataSource source, DataSpec spec, boolean flag) {
    }

    @Override
    public final void onTransferEnd(DataSource source, DataSpec spec, boolean flag) {
    }

    @Override
    public final void onTransferStart(DataSource source, DataSpec spec, boolean flag) {
        Uri uri = source.getUri();
        playerState.lastUri = uri;
    }
}
