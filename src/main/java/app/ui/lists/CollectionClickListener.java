package app.ui.lists;

import android.view.View;

import app.analytics.Analytics;
import app.callbacks.AppUtils;
import app.query.AppQueries;
import app.search.CallbackHolder;
import app.search.SearchHistoryFragment;
import app.search.TracksFragment;
import net.welretro.android.struct.Collection;

/**
 * Opens a tapped collection from search results or search history.
 */
public final class CollectionClickListener implements View.OnClickListener {
    public final Collection collection;
    public final SearchResultsAdapter state;

    public CollectionClickListener(SearchResultsAdapter searchResultsAdapter, Collection collection) {
        this.state = searchResultsAdapter;
        this.collection = collection;
    }

    @Override
    public void onClick(View view) {
        SearchResultsAdapter searchResultsAdapter = this.state;
        // The keyboard is hidden before opening, for every listener kind.
        AppUtils.hideKeyboard(searchResultsAdapter.activity);
        CallbackHolder callbackHolder = searchResultsAdapter.listener;
        int kind = callbackHolder.kind;
        Collection collection = this.collection;
        switch (kind) {
            // Kind 1 means live search results. The collection is also saved to history, and a
            // "collection" event is logged with the current query and collection id.
            case 1:
                TracksFragment tracksFragment = (TracksFragment) callbackHolder.target;
                Analytics.openCollection(tracksFragment.childFragmentManager, collection);
                AppQueries.saveSearchHistory(collection, tracksFragment.getActivity().getSupportFragmentManager());
                Analytics.logEvent(tracksFragment.activity, tracksFragment.query, "collection", null, collection.getId());
                break;
            // Any other kind must target a SearchHistoryFragment. It only opens the collection,
            // with no history save or event.
            default:
                SearchHistoryFragment searchHistoryFragment = (SearchHistoryFragment) callbackHolder.target;
                Analytics.openCollection(searchHistoryFragment.childFragmentManager, collection);
                break;
        }
    }
}
