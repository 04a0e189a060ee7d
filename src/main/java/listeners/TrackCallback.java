package listeners;

/**
 * Marks an object that holds a download row's position, its screen and its track for an action
 * on that track (AddToPlaylistClickListener).
 */
public interface TrackCallback {
}
