/*
 * Stand-in, written for this app, for the downloader library, which no registry here serves.
 * Told on the main thread when a task starts or resumes its transfer.
 */
package downloader;

public interface StartListener {
    void onStart();
}
