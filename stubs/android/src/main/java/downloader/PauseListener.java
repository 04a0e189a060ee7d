/*
 * Stand-in, written for this app, for the downloader library, which no registry here serves.
 * Told on the main thread when a task stops because its state was set to paused.
 */
package downloader;

public interface PauseListener {
    void onPause();
}
