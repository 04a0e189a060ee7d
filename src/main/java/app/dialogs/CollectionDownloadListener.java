/*
 * Clears the selection state on the fragment this listener was created with; the fragment's
 * activity, adapter, root view, track list and selected tracks are read at completion time, not
 * when the listener is built.
 */
package app.dialogs;

import app.fragments.GeneralCollectionFragment;
import utils.AppUtils;

/**
 * Called when a DownloadBatch started from GeneralCollectionFragment completes. It clears the
 * current multi-selection.
 */
public final class CollectionDownloadListener implements DownloadBatch.DownloadCompleteListener {

    public final GeneralCollectionFragment fragment;

    public CollectionDownloadListener(GeneralCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        GeneralCollectionFragment fragment = this.fragment;
        // The fragment's fields are read only when the batch completes, so they must still be
        // valid then.
        AppUtils.resetSelection(fragment.activity, fragment.adapter, fragment.rootView, fragment.trackList, fragment.selectedTracks);
    }
}
