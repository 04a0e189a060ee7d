/*
 * Adapts an ExclusiveTracksFragment to two callbacks: onDeleted refreshes its tracks adapter, and
 * onAction adds its selected tracks to its track list adapter.
 */
package app.screens;

import app.listeners.AdsListener;
import app.ui.DeleteListener;

public final class ArtistListener implements AdsListener, DeleteListener {

    public final ExclusiveTracksFragment host;

    public ArtistListener(ExclusiveTracksFragment host) {
        this.host = host;
    }

    @Override
    public void onDeleted() {
        host.tracksAdapter.refresh();
    }

    @Override
    public void onAction() {
        host.trackListAdapter.addTracks( host.selectedTracks, false);
    }
}
