package helpers;

import app.fragments.FeedFragment;
import sheets.AddToPlaylistBottomSheet;
import utils.AppUtils;

/**
 * Called when playlists change from the add-to-playlist sheet opened on the feed screen. It clears
 * the current multi-selection there.
 */
public final class ScrollHelper implements AddToPlaylistBottomSheet.PlaylistChangeListener {

    public final FeedFragment fragment;

    public ScrollHelper(FeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged() {
        FeedFragment fragment = this.fragment;
        AppUtils.resetSelection(fragment.activity, fragment.tracksAdapter, fragment.rootView, fragment.displayTracks, fragment.selectedTracks);
    }
}
