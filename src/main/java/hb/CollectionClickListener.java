/*
 * Handles a tap on a collection in the search grid. It opens the collection in the outer parent
 * fragment's child manager, hides the keyboard, saves the item to search history, and reports the
 * query with the "collection" label and id through SearchHelper.runSearch.
 */
package hb;

import net.welretro.android.struct.CollectionSummary;

import app.ui.FragmentNavigator;
import app.ui.SearchHelper;
import app.ui.adapters.CollectionAdapter;

import utils.AppUtils;

public final class CollectionClickListener implements CollectionAdapter.OnCollectionClickListener {
    public final SearchCollectionFragment fragment;

    public CollectionClickListener(SearchCollectionFragment searchCollectionFragment) {
        this.fragment = searchCollectionFragment;
    }

    @Override
    public final void onItemClick(CollectionSummary collectionSummary) {
        SearchCollectionFragment searchCollectionFragment = this.fragment;
        FragmentNavigator.openCollection(searchCollectionFragment.childFragmentManager, collectionSummary);
        AppUtils.hideKeyboard(searchCollectionFragment.activity);
        app.util.AppUtils.saveSearchHistory(collectionSummary);
        SearchHelper.runSearch(searchCollectionFragment.activity, searchCollectionFragment.query, "collection", collectionSummary.getId());
    }
}
