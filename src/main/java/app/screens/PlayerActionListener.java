/*
 * Bridges two callbacks to an AlbumFragment: cancel resets the fragment's track selection, and
 * onAction adds its selected tracks to a playlist without a further prompt flag (false).
 */
package app.screens;

import app.listeners.AdsListener;
import app.callbacks.AppUtils;
import app.dialogs2.Cancelable;

public final class PlayerActionListener implements Cancelable, AdsListener {
    public final AlbumFragment host;

    public PlayerActionListener(AlbumFragment host) {
        this.host = host;
    }

    @Override
    public void cancel() {
        AlbumFragment fragment = host;
        // Hands the fragment's adapter, root view, track list, selected tracks and dialog type to
        // one shared reset call, the same one PlayerCallbackAdapter makes.
        AppUtils.resetTrackSelection(fragment.getActivity(), fragment.trackAdapter,
                fragment.rootView, fragment.trackSelection.tracks,
                fragment.selectedTracks, fragment.trackAdapter.dialogType);
    }

    @Override
    public void onAction() {
        AlbumFragment fragment = host;
        // Adds the selected tracks to a playlist.
        fragment.playlistHelper.addToPlaylist(fragment.selectedTracks, false);
    }
}
