package media.playback;

import com.google.android.exoplayer2.ExoPlayer;

/**
 * Restores playback at a position with a queue, on a player.
 */
public interface PlaybackEngine {
    void restore(int position, PlaybackQueue queue, ExoPlayer player);
}
