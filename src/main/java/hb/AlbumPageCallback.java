/*
 * Receives the outcome of each album search page and applies it to the owning SearchAlbumFragment,
 * adding results to the albums list that the fragment's adapter displays.
 */
package hb;

import app.dialogs.SearchLoader;

import net.welretro.android.struct.SearchResult;

import utils.AppUtils;

public final class AlbumPageCallback implements SearchLoader.SearchListener {
    public final SearchAlbumFragment fragment;

    public AlbumPageCallback(SearchAlbumFragment searchAlbumFragment) {
        this.fragment = searchAlbumFragment;
    }

    @Override
    public final void onResult(SearchResult searchResult) {
        SearchAlbumFragment searchAlbumFragment = this.fragment;
        // Results are appended, never replaced, so a new query relies on the query listener
        // clearing albums first. The full-data notification then rebinds every row.
        searchAlbumFragment.albums.addAll(searchResult.getAlbums());
        searchAlbumFragment.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onStart() {
        SearchAlbumFragment searchAlbumFragment = this.fragment;
        AppUtils.hideShimmer(searchAlbumFragment.rootView, searchAlbumFragment.shimmerLayout);
    }

    @Override
    public final void onNoResult() {
        SearchAlbumFragment searchAlbumFragment = this.fragment;
        AppUtils.showShimmer(searchAlbumFragment.rootView, searchAlbumFragment.shimmerLayout);
    }
}
