/*
 * Relays loader and delete events back into NewestTracksFragment. Loaded tracks replace the
 * fragment's tracks list in place before the adapter refresh, a deletion just refreshes the
 * adapter, and cancel resets the selection the same way the action listener's queue change does.
 */
package app.screens;

import java.util.ArrayList;

import app.callbacks.AppUtils;
import app.dialogs2.Cancelable;
import app.ui.DeleteListener;
import app.ui.content.TrackListener;

import retrofit2.Call;

public final class NewestTracksCallback implements TrackListener, Cancelable, DeleteListener {
    public final NewestTracksFragment fragment;

    public NewestTracksCallback(NewestTracksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String message, Call call) {
    }

    @Override
    public void onDeleted() {
        this.fragment.tracksAdapter.refresh();
    }

    @Override
    public void onTracksLoaded(ArrayList tracks) {
        NewestTracksFragment newestTracksFragment = this.fragment;
        // Clearing and refilling the same ArrayList keeps the adapter, which was built over this
        // list, pointing at the new data.
        newestTracksFragment.tracks.clear();
        newestTracksFragment.tracks.addAll(tracks);
        newestTracksFragment.tracksAdapter.refresh();
    }

    @Override
    public void cancel() {
        NewestTracksFragment newestTracksFragment = this.fragment;
        AppUtils.resetTrackSelection(
                newestTracksFragment.activity, newestTracksFragment.tracksAdapter, newestTracksFragment.rootView,
                newestTracksFragment.loader.tracks, newestTracksFragment.selectedTracks, newestTracksFragment.tracksAdapter.dialogType);
    }
}
