/*
 * Applies track search pages to SearchTracksFragment: getTracks() items are appended to its tracks
 * list and trackAdapter is refreshed. onStart and onNoResult hide or show the shimmer placeholder.
 */
package hb;

import app.dialogs.SearchLoader;

import net.welretro.android.struct.SearchResult;

import utils.AppUtils;

public final class SearchSongPageCallback implements SearchLoader.SearchListener {
    public final SearchTracksFragment fragment;

    public SearchSongPageCallback(SearchTracksFragment searchTracksFragment) {
        this.fragment = searchTracksFragment;
    }

    @Override
    public final void onResult(SearchResult searchResult) {
        SearchTracksFragment searchTracksFragment = this.fragment;
        // Pages are appended, never replaced, so tracks must be cleared before a new query or old
        // and new results mix in the list.
        searchTracksFragment.tracks.addAll(searchResult.getTracks());
        searchTracksFragment.trackAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onStart() {
        SearchTracksFragment searchTracksFragment = this.fragment;
        AppUtils.hideShimmer(searchTracksFragment.rootView, searchTracksFragment.shimmerLayout);
    }

    @Override
    public final void onNoResult() {
        SearchTracksFragment searchTracksFragment = this.fragment;
        AppUtils.showShimmer(searchTracksFragment.rootView, searchTracksFragment.shimmerLayout);
    }
}
