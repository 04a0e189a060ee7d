package listeners;

/**
 * Marks an object that holds a download row's position, its screen and its track for a click on
 * that row (TrackClickItem).
 */
public interface TrackClickListener {
}
