package playback;

import app.dialogs.DownloadBatch;
import app.fragments.ChartFragment;
import utils.AppUtils;

/**
 * Called when a DownloadBatch started from the chart screen completes. It clears the current
 * multi-selection there.
 */
public final class PlayerHelper implements DownloadBatch.DownloadCompleteListener {

    public final ChartFragment fragment;

    public PlayerHelper(ChartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        ChartFragment fragment = this.fragment;
        AppUtils.resetSelection(fragment.activity, fragment.tracksAdapter, fragment.rootView, fragment.displayTracks, fragment.selectedTracks);
    }
}
