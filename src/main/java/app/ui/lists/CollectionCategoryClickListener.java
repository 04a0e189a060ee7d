/*
 * Handles a tap on a collection-category search result. After hiding the keyboard it reads the
 * adapter's CallbackHolder: kind 1, with a TracksFragment target, opens the category, stores it in
 * search history and runs a search typed "collection_category", while any other kind, with a
 * SearchHistoryFragment target, only opens it.
 */
package app.ui.lists;

import android.view.View;

import app.ui.FragmentNavigator;
import app.ui.SearchHelper;
import app.callbacks.AppUtils;
import app.query.AppQueries;
import app.search.CallbackHolder;
import app.search.SearchHistoryFragment;
import app.search.TracksFragment;
import net.welretro.android.struct.CollectionCategory;

public final class CollectionCategoryClickListener implements View.OnClickListener {
    public final CollectionCategory category;
    public final SearchResultsAdapter state;

    public CollectionCategoryClickListener(SearchResultsAdapter searchResultsAdapter, CollectionCategory collectionCategory) {
        this.state = searchResultsAdapter;
        this.category = collectionCategory;
    }

    @Override
    public void onClick(View view) {
        SearchResultsAdapter searchResultsAdapter = this.state;
        AppUtils.hideKeyboard(searchResultsAdapter.activity);
        CallbackHolder callbackHolder = searchResultsAdapter.listener;
        int kind = callbackHolder.kind;
        CollectionCategory collectionCategory = this.category;
        switch (kind) {
            case 1:
                TracksFragment tracksFragment = (TracksFragment) callbackHolder.target;
                // Both branches hand openCategory the category's isHasChild flag along with the
                // category itself.
                FragmentNavigator.openCategory(tracksFragment.childFragmentManager, collectionCategory, collectionCategory.isHasChild());
                // History is saved through the activity's support fragment manager, not the child
                // manager that is used for navigation.
                AppQueries.saveSearchHistory(collectionCategory, tracksFragment.getActivity().getSupportFragmentManager());
                SearchHelper.runSearch(tracksFragment.activity, tracksFragment.query, "collection_category", collectionCategory.getId());
                break;
            default:
                // Other kinds open the category the same way but skip the history save and the
                // search.
                SearchHistoryFragment searchHistoryFragment = (SearchHistoryFragment) callbackHolder.target;
                FragmentNavigator.openCategory(searchHistoryFragment.childFragmentManager, collectionCategory, collectionCategory.isHasChild());
                break;
        }
    }
}
