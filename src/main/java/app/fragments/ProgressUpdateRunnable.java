/*
 * Applies one progress event to a downloading item and shows it in the item's row. If the item is
 * no longer downloading, nothing is updated, and autoStart is cleared on every run either way.
 */
package app.fragments;

import events.DownloadProgress;
import model.DownloadItem;

public final class ProgressUpdateRunnable implements Runnable {
    public final DownloadProgressCallback owner;
    public final DownloadProgress progress;

    public ProgressUpdateRunnable(DownloadProgressCallback owner, DownloadProgress progress) {
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public final void run() {
        DownloadProgressCallback callback = owner;
        DownloadItem item = callback.track;
        if (!item.isDownloading()) {
            item.autoStart = false;
            return;
        }
        TrackSource holder = callback.owner;
        int position = TrackSource.findPosition(holder, callback.index);
        DownloadProgress progress = this.progress;
        long downloaded = progress.currentBytes;
        long total = progress.totalBytes;
        item.downloadedSize = downloaded;
        item.totalSize = total;
        // Percent uses integer math after multiplying by 100; for example, 3,000,000 of 12,000,000
        // bytes gives 25.
        item.progress = (int) ((downloaded * 100L) / total);
        holder.presenter.showDownloading(holder.findViewHolder(position), item);
        item.autoStart = false;
    }
}
