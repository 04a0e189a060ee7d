/*
 * When a playlist change is reported, clears the ChartFragment's selection by passing the
 * fragment's activity, adapter, root view and both track lists to AppUtils.resetSelection.
 */
package app.fragments;

import sheets.AddToPlaylistBottomSheet;
import utils.AppUtils;

public final class ChartPlaylistChangeListener implements AddToPlaylistBottomSheet.PlaylistChangeListener {

    public final ChartFragment fragment;

    public ChartPlaylistChangeListener(ChartFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onChanged() {

        int ZERO = ChartFragment.ZERO;
        ChartFragment fragment = this.fragment;
        AppUtils.resetSelection(fragment.activity, fragment.tracksAdapter, fragment.rootView, fragment.displayTracks, fragment.selectedTracks);
    }
}
