package app.player;

import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import media.playback.DefaultSourceFactory;
import media.playback.MediaSource;
import media.playback.MediaSourceFactory;

/**
 * Items with no URI, no scheme, or a file or content scheme (any letter case) use fileSource.
 * Everything else uses networkSource.
 */
public final class SchemeRoutingDataSource implements MediaSourceFactory {
    public final DefaultSourceFactory fileSource;
    public final DefaultSourceFactory networkSource;

    public SchemeRoutingDataSource(DefaultSourceFactory fileSource, DefaultSourceFactory networkSource) {
        this.fileSource = fileSource;
        this.networkSource = networkSource;
    }

    @Override
    public MediaSource createMediaSource(MediaItem mediaItem) {
        Uri uri = mediaItem.playbackProperties.uri;
        String scheme = uri != null ? uri.getScheme() : null;
        return (scheme == null || "file".equalsIgnoreCase(scheme) || "content".equalsIgnoreCase(scheme)
                ? fileSource
                : networkSource)
                .createMediaSource(mediaItem);
    }
}
