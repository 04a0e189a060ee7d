package media.playback;

/**
 * The queue a playback engine restores.
 */
public interface PlaybackQueue {
}
