/*
 * Stand-in, written for this app, for the downloader library's completion callback (no registry
 * here serves the library). Told on the main thread when a task's file is complete or has failed.
 */
package app.listeners;

import app.download.ErrorInfo;

public interface DownloadListener {
    void onDownloadComplete();

    void onDownloadError(ErrorInfo errorInfo);
}
