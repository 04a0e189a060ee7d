/*
 * Applies collection search pages to SearchCollectionFragment by appending getCollections() items
 * to its collections list and refreshing the adapter. onStart and onNoResult hide or show the
 * shimmer placeholder.
 */
package hb;

import app.dialogs.SearchLoader;

import net.welretro.android.struct.SearchResult;

import utils.AppUtils;

public final class CollectionPageCallback implements SearchLoader.SearchListener {
    public final SearchCollectionFragment fragment;

    public CollectionPageCallback(SearchCollectionFragment searchCollectionFragment) {
        this.fragment = searchCollectionFragment;
    }

    @Override
    public final void onResult(SearchResult searchResult) {
        SearchCollectionFragment searchCollectionFragment = this.fragment;
        // Appending relies on CollectionQueryListener clearing the list for a new query.
        // notifyDataSetChanged then rebinds every cell, because the inserted range is not reported
        // separately.
        searchCollectionFragment.collections.addAll(searchResult.getCollections());
        searchCollectionFragment.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onStart() {
        SearchCollectionFragment searchCollectionFragment = this.fragment;
        AppUtils.hideShimmer(searchCollectionFragment.rootView, searchCollectionFragment.shimmerLayout);
    }

    @Override
    public final void onNoResult() {
        SearchCollectionFragment searchCollectionFragment = this.fragment;
        AppUtils.showShimmer(searchCollectionFragment.rootView, searchCollectionFragment.shimmerLayout);
    }
}
