/*
 * Resets the track-selection UI of an ExclusiveTracksFragment2 when its queue changes or a
 * selection dialog is cancelled. It passes the fragment's activity, adapter, root view, items,
 * selected tracks and the adapter's current dialogType to one shared helper.
 */
package app.screens;

import app.callbacks.AppUtils;
import app.dialogs2.Cancelable;
import app.ui2.QueueListener;

public final class DjRefreshListener implements QueueListener, Cancelable {

    public final ExclusiveTracksFragment2 fragment;

    public DjRefreshListener(ExclusiveTracksFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onQueueChanged() {
        AppUtils.resetTrackSelection(fragment.activity,
                fragment.adapter,
                fragment.rootView,
                fragment.items,
                fragment.selectedTracks,
                fragment.adapter.dialogType);
    }

    /**
     * Cancelling does exactly what a queue change does, so both paths leave the same reset state.
     */
    @Override public void cancel() {
        AppUtils.resetTrackSelection(fragment.activity,
                fragment.adapter,
                fragment.rootView,
                fragment.items,
                fragment.selectedTracks,
                fragment.adapter.dialogType);
    }
}
