package app.ui2;

/**
 * Told by DownloadManager once the tracks it was given are queued for download, so the list can
 * leave selection mode and show their new state.
 */
public interface QueueListener {
    void onQueueChanged();
}
