/*
 * Relays queue and delete events to an AlbumFragment. A delete refreshes its track adapter. A
 * queue change resets the track selection with the same call PlayerActionListener.cancel makes.
 */
package app.screens;

import app.ui2.QueueListener;
import app.ui.DeleteListener;
import app.callbacks.AppUtils;

public final class PlayerCallbackAdapter implements QueueListener, DeleteListener {
    public final AlbumFragment host;

    public PlayerCallbackAdapter(AlbumFragment host) {
        this.host = host;
    }

    @Override
    public void onDeleted() {
        host.trackAdapter.refresh();
    }

    @Override
    public void onQueueChanged() {
        AlbumFragment fragment = host;
        AppUtils.resetTrackSelection(fragment.getActivity(), fragment.trackAdapter,
                fragment.rootView, fragment.trackSelection.tracks,
                fragment.selectedTracks, fragment.trackAdapter.dialogType);
    }
}
