/*
 * Fills the inherited list with up to MAX_TRACKS recently played tracks. It shows an empty state
 * with a search button when there are none, and the empty view alone when loading throws. The
 * search button opens the search page through SearchClickListener.
 */
package app.screens;

import android.os.Bundle;
import android.view.View;

import app.data.util.AppDataUtils;
import app.ui.IdMatchingCollection;

public class RecentlyPlayedFragment extends AttachmentAdapter {
    public final int MAX_TRACKS = 100;
    public IdMatchingCollection listHelper;

    @Override
    public final void createHelper() {
        this.listHelper = new IdMatchingCollection(emptyView, adapter, items, 2);
    }

    @Override
    public final void onItemSelected(int selectedPosition) {
    }

    @Override
    public final void markLoaded() {
        loaded = true;
    }

    @Override
    public final void loadRecentlyPlayed() {
        items.clear();
        // A failure after the clear refreshes the adapter and shows the empty state.
        try {
            // Asks for at most 100 tracks.
            items.addAll(AppDataUtils.getRecentTracks(MAX_TRACKS));
            adapter.d();
            if (items.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
                // The action button is shown only for an empty result, not after a failure.
                actionButton.setVisibility(View.VISIBLE);
                emptyTextView.setText(2131886355);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            adapter.d();
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        // urlKey is set only when loading succeeded.
        urlKey = "recentlyPlayedTracksUrl";
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        actionButton.setOnClickListener(new SearchClickListener(this));
    }
}
