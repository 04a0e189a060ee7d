/*
 * Runnable that, once run, tells the batch's completion listener the download request has
 * finished; a null listener makes it do nothing.
 */
package app.dialogs;

public final class CompletionNotifier implements Runnable {
    public final DownloadBatch batch;

    public CompletionNotifier(DownloadBatch batch) {
        this.batch = batch;
    }

    @Override
    public final void run() {
        DownloadBatch.DownloadCompleteListener completeListener = this.batch.listener;
        if (completeListener != null) {
            completeListener.onComplete();
        }
    }
}
