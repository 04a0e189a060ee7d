/*
 * Handles a tap on an artist in the search grid. It opens the artist's page, saves the artist to
 * search history, reports the query with the "artist" label and id through SearchHelper.runSearch,
 * and hides the keyboard.
 */
package hb;

import net.welretro.android.struct.Artist;

import app.ui.FragmentNavigator;
import app.ui.SearchHelper;
import app.ui.adapters.ArtistListAdapter;

import utils.AppUtils;

public final class ArtistResultClickListener implements ArtistListAdapter.ArtistClickListener {
    public final SearchArtistFragment fragment;

    public ArtistResultClickListener(SearchArtistFragment searchArtistFragment) {
        this.fragment = searchArtistFragment;
    }

    @Override
    public final void onArtistClick(Artist artist) {
        SearchArtistFragment searchArtistFragment = this.fragment;
        // Uses the outer parent fragment's child manager, which the fragment captures in
        // onViewCreated.
        FragmentNavigator.openArtist(searchArtistFragment.childFragmentManager, artist);
        app.util.AppUtils.saveSearchHistory(artist);
        SearchHelper.runSearch(searchArtistFragment.activity, searchArtistFragment.query, "artist", artist.getId());
        AppUtils.hideKeyboard(searchArtistFragment.activity);
    }
}
