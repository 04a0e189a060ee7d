package j5;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.ResolvingDataSource;

/**
 * Resolves each stream request of the PlaybackManager's player before it is opened. The auth
 * headers already travel as the factory's default request properties, so a request is opened as
 * it was built. The name is the one the shrinker gave the class; it is the app's own code.
 */
public final class l_2 implements ResolvingDataSource.Resolver {
    /** The app.player2.PlaybackManager whose player opens the requests. */
    public final Object manager;

    public l_2(Object manager) {
        this.manager = manager;
    }

    @Override
    public DataSpec resolveDataSpec(DataSpec dataSpec) {
        return dataSpec;
    }
}
