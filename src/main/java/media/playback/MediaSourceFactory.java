package media.playback;

import player.MediaItem;

/**
 * Builds one MediaSource from the given MediaItem on each call.
 */
public interface MediaSourceFactory {
  MediaSource createMediaSource(MediaItem mediaItem);
}
