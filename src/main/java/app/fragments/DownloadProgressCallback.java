package app.fragments;

import android.os.Handler;
import android.os.Looper;

import downloader.ProgressListener;
import events.DownloadProgress;
import model.DownloadItem;

/**
 * The progress callback the older download loop sets on each task: each progress event is posted
 * as a ProgressUpdateRunnable, which shows it on the row.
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
        new Handler(Looper.getMainLooper()).post(new ProgressUpdateRunnable(this, new DownloadProgress(downloadedBytes, totalBytes)));
    }
}
