package app.ui2;

/**
 * Told by a DownloadManager after it has queued tracks or made a folder, so the screen can reset
 * its track selection.
 */
public interface QueueListener {
    void onQueueChanged();

    /** Told when the screen holding the list pauses; nothing to do by default. */
    default void onPause() {
    }

    /** Told when the screen holding the list resumes; nothing to do by default. */
    default void onResume() {
    }
}
