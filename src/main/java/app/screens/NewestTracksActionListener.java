/*
 * Forwards two NewestTracksFragment events: a queue change resets the track selection through
 * AppUtils.resetTrackSelection, and the download footer's action hands the selected tracks to the
 * fragment's playlistHelper.
 */
package app.screens;

import app.callbacks.AppUtils;
import app.listeners.AdsListener;
import app.ui2.DownloadManager;
import app.ui2.QueueListener;

public final class NewestTracksActionListener implements QueueListener, AdsListener {

    public final NewestTracksFragment fragment;

    public NewestTracksActionListener(NewestTracksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onQueueChanged() {
        NewestTracksFragment fragment = this.fragment;
        AppUtils.resetTrackSelection(fragment.activity, fragment.tracksAdapter, fragment.rootView, fragment.loader.tracks, fragment.selectedTracks, fragment.tracksAdapter.dialogType);
    }

    @Override
    public void onAction() {
        NewestTracksFragment fragment = this.fragment;
        DownloadManager downloadHelper = fragment.playlistHelper;
        // Passes the whole selection with false; the fragment's single-track path passes true.
        downloadHelper.addTracks(fragment.selectedTracks, false);
    }
}
