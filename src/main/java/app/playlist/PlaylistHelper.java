package app.playlist;

import app.dialogs.DownloadBatch;
import app.fragments.TracksFragment;
import utils.AppUtils;

/**
 * Called when a DownloadBatch started from TracksFragment completes. It clears the current
 * multi-selection.
 */
public final class PlaylistHelper implements DownloadBatch.DownloadCompleteListener {

    public final TracksFragment fragment;

    public PlaylistHelper(TracksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        TracksFragment fragment = this.fragment;
        AppUtils.resetSelection(fragment.activity, fragment.tracksAdapter, fragment.rootView, fragment.collectionTracks, fragment.selectedTracks);
    }
}
