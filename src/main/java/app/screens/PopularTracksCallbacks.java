/*
 * Relays two events to a PopularTracksFragment. A queue change resets the selection through
 * AppUtils.resetTrackSelection, using the fragment's adapter, loaded tracks, selected list and
 * dialog type. An action adds the selected tracks to the fragment's DownloadManager with false as
 * the second argument.
 */
package app.screens;

import app.callbacks.AppUtils;
import app.listeners.AdsListener;
import app.ui2.QueueListener;

public final class PopularTracksCallbacks implements QueueListener, AdsListener {

    public final PopularTracksFragment owner;

    public PopularTracksCallbacks(PopularTracksFragment popularTracksFragment) {
        owner = popularTracksFragment;
    }

    @Override
    public void onQueueChanged() {
        PopularTracksFragment fragment = owner;
        AppUtils.resetTrackSelection(fragment.activity, fragment.adapter, fragment.rootView,
                fragment.loader.tracks, fragment.selectedTracks, fragment.adapter.dialogType);
    }

    @Override
    public void onAction() {
        PopularTracksFragment fragment = owner;
        // playlistHelper is read when the action fires, so it is present even though the fragment
        // passes this object to the DownloadManager constructor.
        fragment.playlistHelper.addTracks(fragment.selectedTracks,
                false);
    }
}
