package media.callbacks;

/**
 * Carries the playback position a restore goes back to.
 */
public class DialogCallback {
    public int position;
}
