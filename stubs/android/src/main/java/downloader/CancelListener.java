/*
 * Stand-in, written for this app, for the downloader library, which no registry here serves.
 * Told on the main thread when a task stops because its state was set to cancelled.
 */
package downloader;

public interface CancelListener {
    void onCancel();
}
