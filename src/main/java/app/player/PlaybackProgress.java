package app.player;

/**
 * The mini player's progress, as a fraction of the current track; cleared to 0 when the user's
 * local data is cleared.
 */
public class PlaybackProgress {
    public float value;
}
