/*
 * Handles the track rows of a general collection. TrackListAdapter2 calls the adapter-facing
 * methods at the bottom, and each forwards to one of the screen's handlers above it. Taps start
 * playback with the data needed to fetch more of the collection. Checkbox changes add to or remove
 * from the fragment's selectedTracks and redraw the selection bar. Like and unlike go to
 * ArtistTrackActions, and several other adapter events are ignored here.
 */
package app.fragments;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

import app.follow.callback.ArtistTrackActions;
import utils.AppUtils;
import app.player.PlayerController;
import app.ui.adapters.TrackListAdapter2;
import androidx.fragment.app.FragmentActivity;
import net.welretro.android.struct.AppAction;
import net.welretro.android.struct.Track;

public final class CollectionTracksListener implements TrackListAdapter2.TrackActionListener {
    public final GeneralCollectionFragment owner;

    public CollectionTracksListener(GeneralCollectionFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onTrackClicked(int position, ArrayList items) {
        GeneralCollectionFragment f = owner;
        PlayerController controller = new PlayerController(f.activity);
        int offset = items.size();
        HashMap params = new HashMap();
        params.put("offset", String.valueOf(offset));
        params.put("general_collection_id", String.valueOf(f.collectionId));
        controller.play(items, position, params, "getGeneralCollectionTracks", f.hasMore, true, false);
    }

    @Override
    public void onTrackLongClicked(Track track) {
        // Add the track to the current selection.
        owner.selectedTracks.add(track);
        refreshTracksView();
    }

    @Override
    public void onRemoveTrack(Track track) {
        // Remove the track from the current selection.
        owner.selectedTracks.remove(track);
        refreshTracksView();
    }

    @Override
    public void onAddTrack(Track track) {
    }

    @Override
    public void onLikeClick(Track track) {
        // Liking goes through ArtistTrackActions with the fragment's activity; the unlike path
        // uses dislikeTrack.
        ArtistTrackActions.likeTrack(owner.activity, track);
    }

    @Override
    public void onDislikeClick(Track track) {
        ArtistTrackActions.dislikeTrack(owner.activity, track);
    }

    @Override
    public void onArtistClick(ArrayList artistIds) {
    }

    @Override
    public void onTracksChanged(ArrayList<Track> items) {
    }

    @Override
    public void onPlaylistItemClick() {
    }

    @Override
    public void addPlaceholder() {
    }

    @Override
    public void removePlaceholder() {
    }

    @Override
    public void onOpenPlan(AppAction action) {
        AppUtils.handlePlanAction(owner.activity, action);
    }

    /**
     * Shared by adds and removes. It rebuilds the selection bar from selectedTracks, where the
     * download action asks for the storage permission with request code 1, then re-marks the
     * selected rows in the adapter. The fragment's updateSelection also calls this method.
     */
    public void refreshTracksView() {
        GeneralCollectionFragment f = owner;
        FragmentActivity activity = f.activity;
        View rootView = f.rootView;
        ArrayList<Track> selectedTracks = f.selectedTracks;
        AppUtils.setupSelectionBar(activity, rootView, selectedTracks, new AppUtils.ActionCallback() {
            @Override
            public void run() {
                GeneralCollectionFragment f = CollectionTracksListener.this.owner;
                f.permissionRequester.launchRequest(1, "storage");
            }
        }, f.playlistChangeListener);
        AppUtils.updateSelection(f.trackList, selectedTracks, f.adapter);
    }

    // The adapter's calls (TrackListAdapter2.TrackActionListener) routed to this screen's handlers.

    @Override
    public void onTrackMoved(int toPosition, ArrayList<Track> tracks) {
        // Routed to the tap handler, so the player starts at toPosition.
        onTrackClicked(toPosition, tracks);
    }

    @Override
    public void onTrackPlayRequested(Track track) {
        // A checked box adds the track to the selection.
        onTrackLongClicked(track);
    }

    @Override
    public void onTrackLongPressed(Track track) {
        // An unchecked box removes the track from the selection.
        onRemoveTrack(track);
    }

    @Override
    public void onTrackLiked(Track track) {
        onLikeClick(track);
    }

    @Override
    public void onTrackAdded(Track track) {
        // The adapter reports a liked track turned unliked here.
        onDislikeClick(track);
    }

    @Override
    public void onArtistsChanged(ArrayList<net.welretro.android.struct.Artist> artists) {
        onArtistClick(artists);
    }

    @Override
    public void onLyricSelected(AppAction action) {
        onOpenPlan(action);
    }

    @Override
    public void onRefresh() {
        onPlaylistItemClick();
    }

    /**
     * Load-more and empty-list events map to placeholder methods that are empty on this screen.
     */
    @Override
    public void onLoadMore() {
        addPlaceholder();
    }

    @Override
    public void onListEmpty() {
        removePlaceholder();
    }

    @Override
    public void onTrackRemoved(Track track) {
        onAddTrack(track);
    }
}
