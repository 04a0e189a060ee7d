/*
 * Carries one progress snapshot to the main thread and turns it into a percentage for the
 * listener.
 */
package app.ui;

public final class ProgressRunnable implements Runnable {
    public final ProgressRequestBody uploader;
    public final long bytesWritten;
    public final long totalBytes;

    public ProgressRunnable(ProgressRequestBody ProgressRequestBody, long j, long j2) {
        this.uploader = ProgressRequestBody;
        this.bytesWritten = j;
        this.totalBytes = j2;
    }

    @Override
    public final void run() {
        ProgressRequestBody ProgressRequestBody = this.uploader;
        // Integer division truncates, so 2048 of 5000 gives 40. A zero total would throw
        // ArithmeticException, but an empty file posts no update.
        int progress = (int) ((this.bytesWritten * 100) / this.totalBytes);
        ProgressRequestBody.listener.onProgress(progress);
    }
}
