package app.ui2;

/**
<<<<<<< HEAD
 * Told by a DownloadManager after it has queued tracks or made a folder, so the screen can reset
 * its track selection.
=======
 * Told by DownloadManager once the tracks it was given are queued for download, so the list can
 * leave selection mode and show their new state.
>>>>>>> crossb
 */
public interface QueueListener {
    void onQueueChanged();
}
