package refresh;

import app.dialogs.DownloadBatch;
import hb.SearchTracksFragment;
import utils.AppUtils;

/**
 * The search tracks tab's answer once a batch download is queued: the selection ends and the
 * rows show their state again.
 */
public final class RefreshHelper implements DownloadBatch.DownloadCompleteListener {
    public final SearchTracksFragment fragment;

    public RefreshHelper(SearchTracksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        SearchTracksFragment fragment = this.fragment;
        AppUtils.resetSelection(fragment.activity, fragment.trackAdapter, fragment.rootView, fragment.tracks, fragment.selectedTracks);
    }
}
