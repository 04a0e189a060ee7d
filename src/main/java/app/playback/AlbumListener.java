package app.playback;

/**
 * A list of entries, each of which may be playable at a given moment.
 */
public interface AlbumListener {
    int length();

    /**
     * Whether entry index can be played at nowMs, read on the elapsedRealtime clock.
     */
    boolean isPlayableAt(int index, long nowMs);
}
