/*
 * Pages the artist grid as it scrolls. Each onScrolled call records the last fully visible
 * position, requests the next artists page near the end, and refreshes the scroll-to-top control.
 */
package app.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.AppUtils;
import network.ApiClient;

public final class ArtistScrollListener extends RecyclerView.OnScrollListener {
    public final AllArtistFragment owner;

    public ArtistScrollListener(AllArtistFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        AllArtistFragment f = owner;
        // This cast works because GridLayoutManager extends LinearLayoutManager.
        f.scrollOffset = ((LinearLayoutManager) f.recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
        // Example: with 30 artists and position 26 visible, 30 - 26 = 4 ≤ 5, so offset "30" is
        // requested if hasNextPage is false.
        if (f.artists.size() - f.scrollOffset <= 5 && !f.artistPager.hasNextPage) {
            f.artistPager.loadPlaylists(ApiClient.getApi().getArtists(String.valueOf(f.artists.size()), f.language), false, true);
        }

        AppUtils.setupScrollToTop(f.rootView, recyclerView, f.appbar, 21);
    }
}
