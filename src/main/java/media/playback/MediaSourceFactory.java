/*
 * Builds an ExoPlayer MediaSource from a MediaItem, one source per call.
 */
package media.playback;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;

public interface MediaSourceFactory {
  MediaSource createMediaSource(MediaItem mediaItem);
}
