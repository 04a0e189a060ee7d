/*
 * Applies each page of the all-types search to SearchAllResultFragment by appending getAll() items
 * to its results list and refreshing the adapter. The shimmer placeholder is hidden in onStart and
 * shown again in onNoResult.
 */
package hb;

import app.dialogs.SearchLoader;

import net.welretro.android.struct.SearchResult;

import utils.AppUtils;

public final class AllResultPageCallback implements SearchLoader.SearchListener {
    public final SearchAllResultFragment fragment;

    public AllResultPageCallback(SearchAllResultFragment searchAllResultFragment) {
        this.fragment = searchAllResultFragment;
    }

    @Override
    public final void onResult(SearchResult searchResult) {
        SearchAllResultFragment searchAllResultFragment = this.fragment;
        // Because items are appended, a new query depends on AllResultQueryListener clearing
        // results first.
        searchAllResultFragment.results.addAll(searchResult.getAll());
        searchAllResultFragment.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onStart() {
        SearchAllResultFragment searchAllResultFragment = this.fragment;
        AppUtils.hideShimmer(searchAllResultFragment.rootView, searchAllResultFragment.shimmerLayout);
    }

    @Override
    public final void onNoResult() {
        SearchAllResultFragment searchAllResultFragment = this.fragment;
        AppUtils.showShimmer(searchAllResultFragment.rootView, searchAllResultFragment.shimmerLayout);
    }
}
