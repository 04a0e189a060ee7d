package app.download;

import app.fragments.TracksFragment;
import sheets.AddToPlaylistBottomSheet;
import utils.AppUtils;

/**
 * Called when playlists change from the add-to-playlist sheet opened on TracksFragment's
 * selection bar. It clears the current multi-selection.
 */
public final class DownloadHelper implements AddToPlaylistBottomSheet.PlaylistChangeListener {

    public final TracksFragment fragment;

    public DownloadHelper(TracksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged() {
        TracksFragment fragment = this.fragment;
        AppUtils.resetSelection(fragment.activity, fragment.tracksAdapter, fragment.rootView, fragment.collectionTracks, fragment.selectedTracks);
    }
}
