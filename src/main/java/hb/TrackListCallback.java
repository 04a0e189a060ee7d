/*
 * Handles row actions from the track search adapter on behalf of SearchTracksFragment: like and
 * dislike calls, opening a track's search, and adding or removing tracks from the selection. Each
 * selection change goes through refreshSelectionBar, which redraws the selection bar; several
 * callbacks are left empty.
 */
package hb;

import java.util.ArrayList;

import utils.AppUtils;
import app.follow.callback.ArtistTrackActions;
import app.ui.SearchHelper;
import app.ui.adapters.TrackListAdapter2;
import net.welretro.android.struct.AppAction;
import net.welretro.android.struct.Track;

public final class TrackListCallback implements TrackListAdapter2.TrackActionListener {
    public final SearchTracksFragment fragment;

    public TrackListCallback(final SearchTracksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onArtistsChanged(final ArrayList list) {
    }

    @Override
    public final void onListEmpty() {
    }

    @Override
    public final void onLoadMore() {
    }

    @Override
    public final void onLyricSelected(final AppAction appAction) {
        AppUtils.handlePlanAction(this.fragment.activity, appAction);
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onTrackAdded(final Track track) {
        // This adapter event maps to a dislike of the track.
        ArtistTrackActions.dislikeTrack(this.fragment.activity, track);
    }

    @Override
    public final void onTrackLiked(final Track track) {
        ArtistTrackActions.likeTrack(this.fragment.activity, track);
    }

    @Override
    public final void onTrackLongPressed(final Track track) {
        // Removes the track from the selection; removing one that is not selected leaves the list
        // unchanged before the bar is redrawn.
        this.fragment.selectedTracks.remove(track);
        this.refreshSelectionBar();
    }

    @Override
    public final void onTrackMoved(final int n, final ArrayList list) {
        // The track is taken from the given list at index n, so n must be a valid index into it.
        final Track track = (Track) list.get(n);
        final SearchTracksFragment fragment = this.fragment;
        AppUtils.loadSimilarTracks(fragment.activity, track);
        app.util.AppUtils.saveSearchHistory(track);
        // Runs a search of type "track" for the fragment's current query, keyed by this track's
        // id.
        SearchHelper.runSearch(fragment.activity, fragment.query, "track", track.getId());
        AppUtils.hideKeyboard(fragment.activity);
    }

    @Override
    public final void onTrackPlayRequested(final Track track) {
        this.fragment.selectedTracks.add(track);
        this.refreshSelectionBar();
    }

    @Override
    public final void onTrackRemoved(final Track track) {
    }

    @Override
    public final void onTracksChanged(final ArrayList<Track> list) {
    }

    public final void refreshSelectionBar() {
        final SearchTracksFragment fragment = this.fragment;
        final ArrayList<Track> selectedTracks = fragment.selectedTracks;
        AppUtils.setupSelectionBar(fragment.activity, fragment.rootView, selectedTracks, new AppUtils.ActionCallback() {
            @Override
            public final void run() {
                // The bar's action asks the fragment's requester for storage permission; on grant
                // it starts a DownloadBatch for the selection.
                TrackListCallback.this.fragment.searchLoader.launchRequest(1, "storage");
            }
        }, fragment.refreshCallback);
        AppUtils.updateSelection(fragment.tracks, selectedTracks, fragment.trackAdapter);
    }
}
