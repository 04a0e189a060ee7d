package app.listeners;

/**
 * Marks the reels screen as the target of the reel paging and delete-result callbacks.
 */
public interface ReelPageCallback {
}
