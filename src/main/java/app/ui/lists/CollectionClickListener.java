/*
 * Routes collection taps down one of two paths, chosen by the constructor. Search-result
 * collections go through the SearchResultsAdapter's CallbackHolder like the other search
 * listeners, while general collections push a new GeneralCollectionFragment into a child fragment
 * manager. Each constructor sets one pair of fields and nulls the other pair.
 */
package app.ui.lists;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.FragmentNavigator;
import app.ui.SearchHelper;
import app.callbacks.AppUtils;
import app.callbacks2.CallbackDispatcher;
import app.collection.GeneralCollectionsFragment;
import app.fragments.GeneralCollectionFragment;
import app.query.AppQueries;
import app.search.CallbackHolder;
import app.search.SearchHistoryFragment;
import app.search.TracksFragment;
import app.ui2.FragmentNav;
import net.welretro.android.struct.Collection;
import net.welretro.android.struct.GeneralCollection;

/**
 * Opens a tapped collection from search results or search history, or a general collection from
 * a collection list.
 */
public final class CollectionClickListener implements View.OnClickListener {
    public final Collection collection;
    /**
     * Null for general-collection listeners; onClick only reads it after finding owner null.
     */
    public final SearchResultsAdapter state;
    // Set only for a general collection in a collection list.
    public final CollectionAdapter owner;
    /**
     * Null unless the CollectionAdapter constructor was used.
     */
    public final GeneralCollection generalCollection;

    public CollectionClickListener(SearchResultsAdapter searchResultsAdapter, Collection collection) {
        this.state = searchResultsAdapter;
        this.collection = collection;
        this.owner = null;
        this.generalCollection = null;
    }

    public CollectionClickListener(CollectionAdapter owner, GeneralCollection collection) {
        this.owner = owner;
        this.generalCollection = collection;
        this.state = null;
        this.collection = null;
    }

    @Override
    public void onClick(View view) {
        // A non-null owner marks the general-collection path; without this early return, the
        // search path below would dereference the null state.
        if (owner != null) {
            openGeneralCollection();
            return;
        }
        SearchResultsAdapter searchResultsAdapter = this.state;
        AppUtils.hideKeyboard(searchResultsAdapter.activity);
        CallbackHolder callbackHolder = searchResultsAdapter.listener;
        int kind = callbackHolder.kind;
        Collection collection = this.collection;
        // Kind 1 opens the collection, records it in history and runs a search typed "collection"
        // with its id; other kinds only open it.
        switch (kind) {
            case 1:
                TracksFragment tracksFragment = (TracksFragment) callbackHolder.target;
                FragmentNavigator.openCollection(tracksFragment.childFragmentManager, collection);
                AppQueries.saveSearchHistory(collection, tracksFragment.getActivity().getSupportFragmentManager());
                SearchHelper.runSearch(tracksFragment.activity, tracksFragment.query, "collection", collection.getId());
                break;
            default:
                SearchHistoryFragment searchHistoryFragment = (SearchHistoryFragment) callbackHolder.target;
                FragmentNavigator.openCollection(searchHistoryFragment.childFragmentManager, collection);
                break;
        }
    }

    /**
     * owner's listener must be a CallbackDispatcher targeting a GeneralCollectionsFragment. When
     * that fragment's manager is null, the click does nothing.
     */
    private void openGeneralCollection() {
        // owner.listener is cast through Object to CallbackDispatcher, whose target must be a
        // GeneralCollectionsFragment; a target of another class throws ClassCastException.
        FragmentManager fragmentHost = ((GeneralCollectionsFragment) ((CallbackDispatcher) (Object) owner.listener).target).childFragments;
        if (fragmentHost != null) {
            Fragment fragment = new GeneralCollectionFragment();
            Bundle bundle = new Bundle();
            // Passed as a Parcelable under the key "generalCollection"; the arguments are set
            // before the fragment is added.
            bundle.putParcelable("generalCollection", generalCollection);
            fragment.setArguments(bundle);
            FragmentNav.addChildFragment(fragmentHost, fragment);
        }
    }
}
