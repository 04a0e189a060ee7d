/*
 * Receives upload progress as a whole percentage, called on the main thread by ProgressRunnable.
 */
package app.ui;

public interface ProgressListener {
    void onProgress(int progress);
}
