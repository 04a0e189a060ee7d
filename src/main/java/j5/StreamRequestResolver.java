package j5;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.ResolvingDataSource;

/**
 * Resolves each stream request of the PlaybackManager's player before it is opened. The auth
 * headers already travel as the factory's default request properties, so a request is opened as
 * it was built. It is the app's own code.
 */
public final class StreamRequestResolver implements ResolvingDataSource.Resolver {
    /** The app.player2.PlaybackManager whose player opens the requests. */
    public final Object manager;

    public StreamRequestResolver(Object manager) {
        this.manager = manager;
    }

    @Override
    public DataSpec resolveDataSpec(DataSpec dataSpec) {
        return dataSpec;
    }
}
