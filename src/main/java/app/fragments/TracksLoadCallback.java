/*
 * Receives the tracks loaded for a PageFragment. It appends them to collectionTracks, refreshes
 * the adapter, and then shows or hides the empty state.
 */
package app.fragments;

import android.view.View;

import java.util.ArrayList;

import callbacks.ItemCallback;
import net.welretro.android.R;

public final class TracksLoadCallback implements ItemCallback {

    public final PageFragment fragment;

    public TracksLoadCallback(PageFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onTracksLoaded(ArrayList tracks) {

        PageFragment fragment = this.fragment;

        fragment.collectionTracks.addAll(tracks);
        fragment.tracksAdapter.notifyDataSetChanged();
        int DEFAULT_OFFSET = PageFragment.DEFAULT_OFFSET;

        // Emptiness is checked after appending. Because setupTrackLoader clears the list first, a
        // load of zero items shows the empty layout, the search entry and the empty-list text.
        if (fragment.collectionTracks.isEmpty()) {
            fragment.emptyTracksLayout.setVisibility(View.VISIBLE);
            fragment.searchLayout.setVisibility(View.VISIBLE);
            fragment.emptyDescription.setText(R.string.emptyRecentlyTracks);
        } else {
            fragment.emptyTracksLayout.setVisibility(View.GONE);
        }
    }
}
