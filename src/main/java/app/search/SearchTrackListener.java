/*
 * Turns track-row, queue and ad events from a SearchTracksFragment into actions on that fragment.
 * A row tap loads related content, saves the track to search history and runs a search. Add and
 * remove events edit the fragment's selectedItems and then call handleAction. Queue changes and
 * retries reset the selection, while single-track and selected-track plays go to pagerHelper. The
 * SocialActionListener methods forward to this class's own handlers, so both paths behave the
 * same.
 */
package app.search;

import app.callbacks.AppUtils;
import app.query.AppQueries;
import app.files.StorageUtils;
import app.tracklist.TrackAdapter;
import app.ui2.QueueListener;
import app.listeners.AdsListener;
import app.listeners.SocialActionListener;
import app.ui.FragmentNavigator;
import app.ui.SearchHelper;

import java.util.ArrayList;

import net.welretro.android.struct.Action;
import net.welretro.android.struct.Track;

public final class SearchTrackListener implements QueueListener, SocialActionListener, AdsListener {

    public final SearchTracksFragment fragment;

    public SearchTrackListener(SearchTracksFragment fragment) {
        this.fragment = fragment;
    }

    /** A row's tap plays the list from its position. */
    @Override
    public void onPlayTracks(int position, ArrayList<Track> tracks) {
        onTrackClick(position, tracks);
    }

    @Override
    public void onTrackClick(int pos, ArrayList items) {
        // pos must lie inside items, and the entry there must be a Track, or the cast throws.
        Track track = (Track) items.get(pos);
        AppUtils.loadTrackRelated(track, fragment.activity);
        // Saved through the activity's support fragment manager, not through the fragment's
        // childFragmentManager.
        AppQueries.saveSearchHistory(track, fragment.getActivity().getSupportFragmentManager());
        // Runs the search with the fragment's current query, the type "track" and the tapped
        // track's id.
        SearchHelper.runSearch(fragment.activity, fragment.query, "track", track.getId());
        AppUtils.hideKeyboard(fragment.activity);
    }

    /** The download queue took the tracks: the selection is reset as a retry does. */
    @Override
    public void onQueueChanged() {
        TrackAdapter adapter = fragment.adapter;
        AppUtils.resetTrackSelection(fragment.activity, adapter, fragment.rootView, fragment.items, fragment.selectedItems, adapter.dialogType);
    }

    @Override
    public void onTrackOpen(Track track) {
        // nothing
    }

    @Override
    public void onTrackPlay(Track track) {
        // Wraps the single track in a new list and passes true, whereas onPlayAll passes the whole
        // selection with false.
        ArrayList trackList = new ArrayList<>();
        trackList.add(track);
        fragment.pagerHelper.addTracks(trackList, true);
    }

    @Override
    public void onTrackSwipe(int pos, Track track) {
        // nothing
    }

    @Override
    public void onTrackAdd(Track track) {
        // Adds to the selection first, so handleAction sees the updated list.
        fragment.selectedItems.add(track);
        fragment.handleAction();
    }

    @Override
    public void onTrackRemove(Track track) {
        // Removes from the selection first, so handleAction sees the updated list.
        fragment.selectedItems.remove(track);
        fragment.handleAction();
    }

    @Override
    public void onRetry() {
        TrackAdapter adapter = fragment.adapter;
        String type = adapter.dialogType;
        AppUtils.resetTrackSelection(fragment.activity, adapter, fragment.rootView, fragment.items, fragment.selectedItems, type);
    }

    @Override
    public void onTrackMenu(int pos, Track track) {
        // The menu gets the track, the download paths stored for its id and its title.
        fragment.trackDeleter.showMenu(track, StorageUtils.getStoredDownloadPaths(track.getId()), track.getTitle());
    }

    @Override
    public void onListUpdated(ArrayList data) {
        // nothing
    }

    /** The footer's download button: the selected tracks go to the download queue. */
    @Override
    public void onAction() {
        onPlayAll();
    }

    @Override
    public void onPlayAll() {
        // Hands over the fragment's selectedItems list itself, not a new list.
        fragment.pagerHelper.addTracks(fragment.selectedItems, false);
    }

    @Override
    public void onActionClick(Action action) {
        // Opens the action with a fixed source tag and null as the last argument.
        AppUtils.openAction(fragment.activity, action, "SEARCHED_TRACKS_ADS_TRACK_LIST", null);
    }

    @Override
    public void onEmpty() {
        // nothing
    }

    // SocialActionListener: the track rows' reports, answered by this screen's own methods.
    @Override
    public void onArtistsClick(java.util.ArrayList<net.welretro.android.struct.Artist> artists) {
        onListUpdated((java.util.ArrayList) artists);
    }

    @Override
    public void onTrackSelected(net.welretro.android.struct.Track track) {
        // Selection reported by a row goes through onTrackAdd, which updates selectedItems and
        // calls handleAction.
        onTrackAdd(track);
    }

    @Override
    public void onTrackDeselected(net.welretro.android.struct.Track track) {
        // Deselection goes through onTrackRemove, so selectedItems and handleAction stay in step.
        onTrackRemove(track);
    }

    @Override
    public void onDownloadClick(net.welretro.android.struct.Track track) {
        // A row's download click takes the same path as onTrackPlay: that one track goes to
        // pagerHelper with true.
        onTrackPlay(track);
    }
}
