/*
 * Clears a FeedFragment's track selection when a download batch reports completion, passing the
 * fragment's activity, adapter, root view, displayed tracks and selected tracks to resetSelection.
 */
package app.fragments;

import app.dialogs.DownloadBatch;
import utils.AppUtils;

public final class ExclusiveDownloadListener implements DownloadBatch.DownloadCompleteListener {

    public final FeedFragment fragment;

    public ExclusiveDownloadListener(FeedFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onComplete() {

        int ZERO = FeedFragment.ZERO;
        FeedFragment fragment = this.fragment;
        AppUtils.resetSelection(fragment.activity, fragment.tracksAdapter, fragment.rootView, fragment.displayTracks, fragment.selectedTracks);
    }
}
