/*
 * Handles a tap on an artist search result. It hides the keyboard, then branches on the adapter's
 * CallbackHolder kind: kind 1 treats the target as a TracksFragment, opens the artist, saves it to
 * search history and runs a search, while any other kind treats the target as a
 * SearchHistoryFragment and only opens the artist.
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
import net.welretro.android.struct.Artist;

public final class ArtistClickListener implements View.OnClickListener {
    public final Artist artist;
    public final SearchResultsAdapter state;

    public ArtistClickListener(SearchResultsAdapter searchResultsAdapter, Artist artist) {
        this.state = searchResultsAdapter;
        this.artist = artist;
    }

    @Override
    public void onClick(View view) {
        SearchResultsAdapter searchResultsAdapter = this.state;
        AppUtils.hideKeyboard(searchResultsAdapter.activity);
        CallbackHolder callbackHolder = searchResultsAdapter.listener;
        int kind = callbackHolder.kind;
        Artist artist = this.artist;
        switch (kind) {
            // Only kind 1 records the artist in history and passes SearchHelper the fragment's
            // current query, the type "artist" and the artist's id.
            case 1:
                TracksFragment tracksFragment = (TracksFragment) callbackHolder.target;
                FragmentNavigator.openArtist(tracksFragment.childFragmentManager, artist);
                AppQueries.saveSearchHistory(artist, tracksFragment.getActivity().getSupportFragmentManager());
                SearchHelper.runSearch(tracksFragment.activity, tracksFragment.query, "artist", artist.getId());
                break;
            default:
                // Any kind other than 1 casts the target to SearchHistoryFragment, so a target of
                // another class throws ClassCastException.
                SearchHistoryFragment searchHistoryFragment = (SearchHistoryFragment) callbackHolder.target;
                FragmentNavigator.openArtist(searchHistoryFragment.childFragmentManager, artist);
                break;
        }
    }
}
