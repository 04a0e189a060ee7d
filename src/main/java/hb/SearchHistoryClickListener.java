/*
 * Handles actions on the search history list shown by SearchHistoryFragment. Selecting an album,
 * artist or collection opens it in that fragment's child manager, and a track loads similar
 * tracks. Unlike the results listeners, nothing is saved to history or reported to SearchHelper.
 * Removing an entry deletes its stored row, then updates the list and the empty state.
 */
package hb;

import net.welretro.android.struct.Album;
import net.welretro.android.struct.Artist;
import net.welretro.android.struct.CollectionSummary;
import net.welretro.android.struct.Track;

import app.search.SearchHistoryFragment;
import app.query.AppQueries;
import app.ui.FragmentNavigator;
import net.welretro.android.struct.SearchGroup;
import app.ui.adapters.SearchResultsAdapter;

import utils.AppUtils;

public final class SearchHistoryClickListener implements SearchResultsAdapter.SearchActionListener {
    public final SearchHistoryFragment fragment;

    public SearchHistoryClickListener(SearchHistoryFragment searchHistoryFragment) {
        this.fragment = searchHistoryFragment;
    }

    @Override
    public final void onTrackSelected(Track track) {
        AppUtils.loadSimilarTracks(this.fragment.activity, track);
    }

    @Override
    public final void onRemove(int i) {
        SearchHistoryFragment searchHistoryFragment = this.fragment;
        // An index at or past the list size is ignored, so a stale position from a list that has
        // already shrunk does nothing.
        if (i < searchHistoryFragment.historyItems.size()) {
            // The stored row is deleted by the entry's id, not by its list position.
            int i2 = ((SearchGroup) searchHistoryFragment.historyItems.get(i)).getId();
            AppQueries.deleteSearchHistoryById(i2);
            searchHistoryFragment.historyItems.remove(i);
            searchHistoryFragment.historyAdapter.notifyItemRemoved(i);
            // After the removal, rows from i onward shift up by one, so they are marked changed.
            // updateEmptyState then runs against the shortened list.
            searchHistoryFragment.historyAdapter.notifyItemRangeChanged(i, searchHistoryFragment.historyItems.size());
            searchHistoryFragment.updateEmptyState();
        }
    }

    @Override
    public final void onAlbumSelected(Album album) {
        FragmentNavigator.openAlbum(this.fragment.childFragmentManager, album);
    }

    @Override
    public final void onArtistSelected(Artist artist) {
        FragmentNavigator.openArtist(this.fragment.childFragmentManager, artist);
    }

    @Override
    public final void onCollectionSelected(CollectionSummary collectionSummary) {
        FragmentNavigator.openCollection(this.fragment.childFragmentManager, collectionSummary);
    }
}
