/*
 * Handles a tap on a track search result. It hides the keyboard and passes the track to
 * AppUtils.loadTrackRelated rather than navigating to a fragment. The CallbackHolder kind selects
 * the target class and whether the tap is also recorded.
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
import net.welretro.android.struct.Track;

public final class TrackClickListener implements View.OnClickListener {
    public final SearchResultsAdapter state;
    public final Track track;

    public TrackClickListener(SearchResultsAdapter searchResultsAdapter, Track track) {
        this.state = searchResultsAdapter;
        this.track = track;
    }

    @Override
    public void onClick(View view) {
        SearchResultsAdapter searchResultsAdapter = this.state;
        AppUtils.hideKeyboard(searchResultsAdapter.activity);
        CallbackHolder callbackHolder = searchResultsAdapter.listener;
        int kind = callbackHolder.kind;
        Track track = this.track;
        switch (kind) {
            // Kind 1 also saves the track to history and runs a search typed "track" with the
            // track's id and the fragment's current query.
            case 1:
                TracksFragment tracksFragment = (TracksFragment) callbackHolder.target;
                AppUtils.loadTrackRelated(track, tracksFragment.activity);
                AppQueries.saveSearchHistory(track, tracksFragment.getActivity().getSupportFragmentManager());
                SearchHelper.runSearch(tracksFragment.activity, tracksFragment.query, "track", track.getId());
                break;
            default:
                // Other kinds pass the SearchHistoryFragment's activity instead and record
                // nothing.
                SearchHistoryFragment searchHistoryFragment = (SearchHistoryFragment) callbackHolder.target;
                AppUtils.loadTrackRelated(track, searchHistoryFragment.activity);
                break;
        }
    }
}
