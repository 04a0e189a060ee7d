package app.fragments;

import downloader.ProgressListener;
import model.DownloadItem;

/**
 * The progress callback the older download loop sets on each task: the row shows the bytes so far.
 * Progress of a row no longer downloading is dropped.
 */
public final class DownloadProgressCallback implements ProgressListener {
    public final int index;
    public final TrackSource owner;
    public final DownloadItem track;

    public DownloadProgressCallback(int index, TrackSource owner, DownloadItem track) {
        this.index = index;
        this.owner = owner;
        this.track = track;
    }

    @Override
    public void onProgress(long downloadedBytes, long totalBytes) {
        if (track.isDownloading()) {
            track.downloadedSize = downloadedBytes;
            track.totalSize = totalBytes;
            track.progress = totalBytes > 0 ? (int) (downloadedBytes * 100L / totalBytes) : 0;
            owner.presenter.showDownloading(owner.findViewHolder(TrackSource.findPosition(owner, index)), track);
        }
        track.autoStart = false;
    }
}
