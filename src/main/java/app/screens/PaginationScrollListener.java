/*
 * Requests the next page as the user scrolls one of three track lists, and updates each screen's
 * scroll-to-top handling. The mode picks the screen, and the listener casts fragment to that
 * screen's class to use its fields, so a mismatched mode throws ClassCastException. items must be
 * the list object the screen's loader fills, because its size sets both the trigger point and the
 * offset requested.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.callbacks.AppUtils;
import app.collection.CollectionFragment;
import app.ui.content.TrackListLoader;

public final class PaginationScrollListener extends RecyclerView.OnScrollListener {

    // 0: album fragment, 1: artist fragment, anything else: collection fragment
    public final int mode;
    public final Fragment fragment;
    public final ArrayList items;

    public PaginationScrollListener(Fragment fragment, ArrayList items, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (mode) {
            case 0:
                onScrolledAlbumFragment(recyclerView, dx, dy);
                break;
            case 1:
                onScrolledArtistFragment(recyclerView, dx, dy);
                break;
            default:
                onScrolledCollectionFragment(recyclerView, dx, dy);
                break;
        }
    }

    // Requests the next page once the visible position is within 5 items of the end
    private void onScrolledAlbumFragment(RecyclerView recyclerView, int dx, int dy) {
        AlbumFragment albumFragment = (AlbumFragment) fragment;
        // Example: with 40 items and last fully visible position 36, 40 - 36 = 4, so a page at
        // offset "40" is requested. At position 30 the gap is 10 and nothing is requested.
        albumFragment.firstVisiblePosition = ((LinearLayoutManager) albumFragment.recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
        // The loader's hasMore flag must also be false. With nothing fully visible the position is
        // -1, so a list of four or fewer items passes the distance check.
        if (items.size() - albumFragment.firstVisiblePosition <= 5 && !albumFragment.trackSelection.hasMore) {
            TrackListLoader trackListLoader = albumFragment.trackSelection;
            int size = items.size();
            trackListLoader.scheduleLoad(albumFragment.loadTracks(String.valueOf(size)), false, true);
        }
        // This runs on every scroll event, whether or not a page was requested.
        AppUtils.setupScrollToTop(albumFragment.rootView, recyclerView, albumFragment.appBarLayout, 12);
    }

    private void onScrolledArtistFragment(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        ArtistFragment artistFragment = (ArtistFragment) fragment;
        artistFragment.currentOffset = linearLayoutManager.findLastCompletelyVisibleItemPosition();
        // Same threshold as the album case, but the layout manager comes from the RecyclerView
        // passed in.
        if (items.size() - artistFragment.currentOffset <= 5 && !artistFragment.trackLoader.hasMore) {
            artistFragment.trackLoader.scheduleLoad(artistFragment.fetchArtistTracks(String.valueOf(items.size())), false, true);
        }
        AppUtils.setupScrollToTop(artistFragment.rootView, recyclerView, artistFragment.appBar, 12);
    }

    private void onScrolledCollectionFragment(RecyclerView recyclerView, int dx, int dy) {
        CollectionFragment collectionFragment = (CollectionFragment) fragment;
        collectionFragment.selectedIndex = ((LinearLayoutManager) collectionFragment.tracksRecycler.getLayoutManager()).findLastCompletelyVisibleItemPosition();
        // Same rule again; fetchTracksCall gets the current item count as its offset.
        if (items.size() - collectionFragment.selectedIndex <= 5 && !collectionFragment.trackListLoader.hasMore) {
            TrackListLoader trackListLoader = collectionFragment.trackListLoader;
            int size = items.size();
            trackListLoader.scheduleLoad(collectionFragment.fetchTracksCall(String.valueOf(size)), false, true);
        }
        AppUtils.setupScrollToTop(collectionFragment.rootView, recyclerView, collectionFragment.appBar, 12);
    }
}
