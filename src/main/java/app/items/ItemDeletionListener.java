package app.items;

/**
 * Told by a track list screen when its queue was changed (refresh) or when the pending tracks are
 * handed over after a row was dismissed.
 */
public interface ItemDeletionListener {
    void onRefreshRequested();

    void onItemDismissed();
}
