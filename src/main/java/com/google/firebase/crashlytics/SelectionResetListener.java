package com.google.firebase.crashlytics;

import app.fragments.GeneralCollectionFragment;
import sheets.AddToPlaylistBottomSheet;
import utils.AppUtils;

/**
 * App helper (not Firebase): called when playlists change from the add-to-playlist sheet opened
 * on GeneralCollectionFragment's selection bar. It clears the current multi-selection.
 */
public final class SelectionResetListener implements AddToPlaylistBottomSheet.PlaylistChangeListener {

    public final GeneralCollectionFragment fragment;

    public SelectionResetListener(GeneralCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged() {
        AppUtils.resetSelection(fragment.activity, fragment.adapter, fragment.rootView, fragment.trackList, fragment.selectedTracks);
    }
}
