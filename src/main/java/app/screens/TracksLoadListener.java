/*
 * Links an ExclusiveTracksFragment2 to track loading and an ads action. A loaded batch replaces
 * the fragment's items and refreshes its adapter. The action re-applies the fragment's current
 * selection through its playlist helper. Load errors are ignored.
 */
package app.screens;

import java.util.ArrayList;

import retrofit2.Call;

import app.listeners.AdsListener;
import app.ui.content.TrackListener;

public final class TracksLoadListener implements TrackListener, AdsListener {

    public final ExclusiveTracksFragment2 fragment;

    public TracksLoadListener(ExclusiveTracksFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTracksLoaded(ArrayList tracks) {
        // The clear happens first, so each batch replaces the items instead of adding to them.
        fragment.items.clear();
        fragment.items.addAll(tracks);
        fragment.adapter.refresh();
    }

    @Override
    public void onError(String message, Call call) {
    }

    @Override
    public void onAction() {
        // Passes the selected tracks to the playlist helper.
        fragment.playlistHelper.refreshSelection(fragment.selectedTracks, false);
    }
}
