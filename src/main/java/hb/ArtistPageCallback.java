/*
 * Applies artist search pages to SearchArtistFragment: getArtists() items are appended to its
 * artists list and the adapter is refreshed. onStart and onNoResult hide or show the shimmer
 * placeholder.
 */
package hb;

import app.dialogs.SearchLoader;

import net.welretro.android.struct.SearchResult;

import utils.AppUtils;

public final class ArtistPageCallback implements SearchLoader.SearchListener {
    public final SearchArtistFragment fragment;

    public ArtistPageCallback(SearchArtistFragment searchArtistFragment) {
        this.fragment = searchArtistFragment;
    }

    @Override
    public final void onResult(SearchResult searchResult) {
        SearchArtistFragment searchArtistFragment = this.fragment;
        // Nothing is removed here, so ArtistQueryListener clears artists before a new query to
        // keep pages from different queries apart.
        searchArtistFragment.artists.addAll(searchResult.getArtists());
        searchArtistFragment.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onStart() {
        SearchArtistFragment searchArtistFragment = this.fragment;
        AppUtils.hideShimmer(searchArtistFragment.rootView, searchArtistFragment.shimmerLayout);
    }

    @Override
    public final void onNoResult() {
        SearchArtistFragment searchArtistFragment = this.fragment;
        AppUtils.showShimmer(searchArtistFragment.rootView, searchArtistFragment.shimmerLayout);
    }
}
