package app.listeners;

import app.download.ErrorInfo;

/**
 * Told how a file download ended: ConnectivityMonitor (track downloads) and CacheCleanupTask
 * (splash files) implement it.
 */
public interface DownloadListener {
    void onDownloadError(ErrorInfo error);

    void onDownloadComplete();
}
