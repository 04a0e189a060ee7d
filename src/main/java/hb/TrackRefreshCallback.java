/*
 * When the playlist bottom sheet reports a change, resets the track selection in
 * SearchTracksFragment by passing its adapter, root view, tracks and selection to resetSelection.
 */
package hb;

import utils.AppUtils;
import sheets.AddToPlaylistBottomSheet;

public final class TrackRefreshCallback implements AddToPlaylistBottomSheet.PlaylistChangeListener {
    public final SearchTracksFragment fragment;

    public TrackRefreshCallback(final SearchTracksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged() {
        final SearchTracksFragment fragment = this.fragment;
        AppUtils.resetSelection(fragment.activity, fragment.trackAdapter, fragment.rootView, fragment.tracks, fragment.selectedTracks);
    }
}
