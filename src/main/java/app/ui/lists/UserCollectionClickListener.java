/*
 * Handles a tap on a user collection search result. It hides the keyboard, then opens the
 * collection by its id and its owner's profile token in the screen behind the adapter's
 * CallbackHolder. Only the tracks-screen branch also records the collection in search history and
 * runs a search for it.
 */
package app.ui.lists;

import android.view.View;

import app.ui.FragmentNavigator;
import app.ui.SearchHelper;
import app.callbacks.AppUtils;
import net.welretro.android.struct.UserCollection;
import app.query.AppQueries;
import app.search.CallbackHolder;
import app.search.SearchHistoryFragment;
import app.search.TracksFragment;

public final class UserCollectionClickListener implements View.OnClickListener {
    public final SearchResultsAdapter adapter;
    public final UserCollection userCollection;
    public  UserCollectionClickListener(SearchResultsAdapter adapter, UserCollection uc) {
        this.adapter = adapter;
        this.userCollection = uc;
    }
    @Override
    public void onClick(View view) {
        SearchResultsAdapter a = this.adapter;
        AppUtils.hideKeyboard(a.activity);
        CallbackHolder callbackHolder =  a.listener;
        // Kind 1 expects a TracksFragment target, and any other kind expects a
        // SearchHistoryFragment; a mismatch throws ClassCastException.
        switch (callbackHolder.kind) {
            case 1: {
                TracksFragment holder =  ((TracksFragment) callbackHolder.target);
                // getSocialProfile() must be non-null here, or the token lookup throws
                // NullPointerException; 0 and null are passed as they stand.
                FragmentNavigator.openUserCollection(holder.childFragmentManager, this.userCollection.getId(), this.userCollection.getSocialProfile().getToken(), 0, null);
                AppQueries.saveSearchHistory(this.userCollection, holder.getActivity().getSupportFragmentManager());
                SearchHelper.runSearch(holder.activity, holder.query, "user_collection", this.userCollection.getId());
                break;
            }
            default:{
                SearchHistoryFragment  holder =  (SearchHistoryFragment) callbackHolder.target;
                FragmentNavigator.openUserCollection(holder.childFragmentManager, this.userCollection.getId(), this.userCollection.getSocialProfile().getToken(), 0, null);

            }
        }

    }
}
