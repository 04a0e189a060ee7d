/*
 * Picks one of two DefaultMediaSourceFactory instances per media item by URI scheme. A missing URI
 * or scheme, "file" or "content" goes to fileSource; every other scheme goes to networkSource.
 * Each setter forwards the same setting to both factories and returns this for chaining.
 */
package app.player;

import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

public final class SchemeRoutingDataSource implements MediaSourceFactory {
    public final DefaultMediaSourceFactory fileSource;
    public final DefaultMediaSourceFactory networkSource;

    public SchemeRoutingDataSource(DefaultMediaSourceFactory fileSource, DefaultMediaSourceFactory networkSource) {
        this.fileSource = fileSource;
        this.networkSource = networkSource;
    }

    @Override
    public MediaSource createMediaSource(MediaItem mediaItem) {
        Uri uri = mediaItem.playbackProperties != null ? mediaItem.playbackProperties.uri : null;
        String scheme = uri != null ? uri.getScheme() : null;
        // Matching ignores case. Examples: "FILE" and "content" go to fileSource, "https" goes to
        // networkSource, and an item without playbackProperties has a null URI and uses
        // fileSource.
        return (scheme == null || "file".equalsIgnoreCase(scheme) || "content".equalsIgnoreCase(scheme)
                ? fileSource
                : networkSource)
                .createMediaSource(mediaItem);
    }

    // The player's builder hands its settings to the factory; both routes get them.
    @Override
    public MediaSourceFactory setDrmSessionManagerProvider(DrmSessionManagerProvider provider) {
        fileSource.setDrmSessionManagerProvider(provider);
        networkSource.setDrmSessionManagerProvider(provider);
        return this;
    }

    @Override
    public MediaSourceFactory setDrmSessionManager(DrmSessionManager manager) {
        fileSource.setDrmSessionManager(manager);
        networkSource.setDrmSessionManager(manager);
        return this;
    }

    @Override
    public MediaSourceFactory setDrmHttpDataSourceFactory(HttpDataSource.Factory factory) {
        fileSource.setDrmHttpDataSourceFactory(factory);
        networkSource.setDrmHttpDataSourceFactory(factory);
        return this;
    }

    @Override
    public MediaSourceFactory setDrmUserAgent(String userAgent) {
        fileSource.setDrmUserAgent(userAgent);
        networkSource.setDrmUserAgent(userAgent);
        return this;
    }

    @Override
    public MediaSourceFactory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy policy) {
        fileSource.setLoadErrorHandlingPolicy(policy);
        networkSource.setLoadErrorHandlingPolicy(policy);
        return this;
    }

    @Override
    public int[] getSupportedTypes() {
        // Supported types are reported from networkSource alone.
        return networkSource.getSupportedTypes();
    }
}
