/*
 * Handles taps on the mixed search results list in SearchAllResultFragment. Each selection first
 * acts on the item: a track loads similar tracks, and an album, artist or collection opens in the
 * outer fragment's child manager. It then saves the item to search history and reports the query,
 * a type label and the item's id through SearchHelper.runSearch. Removal does nothing here,
 * because onRemove has an empty body.
 */
package hb;

import net.welretro.android.struct.Album;
import net.welretro.android.struct.Artist;
import net.welretro.android.struct.CollectionSummary;
import net.welretro.android.struct.Track;

import app.ui.FragmentNavigator;
import app.ui.SearchHelper;
import app.ui.adapters.SearchResultsAdapter;

import utils.AppUtils;

public final class AllResultClickListener implements SearchResultsAdapter.SearchActionListener {
    public final SearchAllResultFragment fragment;

    public AllResultClickListener(SearchAllResultFragment searchAllResultFragment) {
        this.fragment = searchAllResultFragment;
    }

    @Override
    public final void onTrackSelected(Track track) {
        SearchAllResultFragment searchAllResultFragment = this.fragment;
        AppUtils.loadSimilarTracks(searchAllResultFragment.activity, track);
        app.util.AppUtils.saveSearchHistory(track);
        // The label matches the selected kind ("track", "album", "artist" or "collection"). The id
        // comes from getId for every kind except albums, which use getAlbumId.
        SearchHelper.runSearch(searchAllResultFragment.activity, searchAllResultFragment.query, "track", track.getId());
    }

    @Override
    public final void onRemove(int i) {
    }

    @Override
    public final void onAlbumSelected(Album album) {
        SearchAllResultFragment searchAllResultFragment = this.fragment;
        // The fragment sets childFragmentManager from its outer parent fragment in onViewCreated,
        // so a selection must not arrive before that method has run.
        FragmentNavigator.openAlbum(searchAllResultFragment.childFragmentManager, album);
        app.util.AppUtils.saveSearchHistory(album);
        SearchHelper.runSearch(searchAllResultFragment.activity, searchAllResultFragment.query, "album", album.getAlbumId());
    }

    @Override
    public final void onArtistSelected(Artist artist) {
        SearchAllResultFragment searchAllResultFragment = this.fragment;
        FragmentNavigator.openArtist(searchAllResultFragment.childFragmentManager, artist);
        app.util.AppUtils.saveSearchHistory(artist);
        SearchHelper.runSearch(searchAllResultFragment.activity, searchAllResultFragment.query, "artist", artist.getId());
    }

    @Override
    public final void onCollectionSelected(CollectionSummary collectionSummary) {
        SearchAllResultFragment searchAllResultFragment = this.fragment;
        FragmentNavigator.openCollection(searchAllResultFragment.childFragmentManager, collectionSummary);
        app.util.AppUtils.saveSearchHistory(collectionSummary);
        SearchHelper.runSearch(searchAllResultFragment.activity, searchAllResultFragment.query, "collection", collectionSummary.getId());
    }
}
