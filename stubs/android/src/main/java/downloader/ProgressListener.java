/*
 * Stand-in, written for this app, for the downloader library, which no registry here serves.
 * Told on the main thread how far a task has come; totalBytes is -1 while the size is unknown.
 */
package downloader;

public interface ProgressListener {
    void onProgress(long downloadedBytes, long totalBytes);
}
