package app.fragments;

import downloader.PauseListener;
import model.DownloadItem;

/**
 * The pause callback the older download loop sets on each task: the row shows paused.
 */
public final class DownloadErrorCallback implements PauseListener {
    public final int index;
    public final TrackSource owner;
    public final DownloadItem track;

    public DownloadErrorCallback(int index, TrackSource owner, DownloadItem track) {
        this.index = index;
        this.owner = owner;
        this.track = track;
    }

    @Override
    public void onPause() {
        track.downloading = false;
        track.paused = true;
        owner.presenter.showPaused(owner.findViewHolder(TrackSource.findPosition(owner, index)), track);
        owner.updateViews();
    }
}
