package app.listeners;

/**
 * The download action of a track list's selection footer: hands the selected tracks to the
 * screen's DownloadManager.
 */
public interface AdsListener {
    void onAction();
}
