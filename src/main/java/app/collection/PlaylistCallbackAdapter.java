/*
 * Turns track-list adapter events on a user collection screen into changes on the owning fragment.
 * Selection events add or remove a track in selectedTracks, rebuild the selection bar and refresh
 * the row highlights. Reorder and empty events update the saved order and the pending-edit flags,
 * and like and add events go to ArtistTrackActions. Several events are left empty.
 */
package app.collection;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Iterator;

import net.welretro.android.struct.AppAction;
import net.welretro.android.struct.Track;

import app.ui.adapters.TrackListAdapter2;
import utils.AppUtils;
import app.follow.callback.ArtistTrackActions;

public final class PlaylistCallbackAdapter implements TrackListAdapter2.TrackActionListener {
    public final UserCollectionFragment owner;

    public PlaylistCallbackAdapter(UserCollectionFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onTrackMoved(int position, ArrayList tracks) {
        int defaultOffset = UserCollectionFragment.DEFAULT_OFFSET;
        // Passes the moved position and the adapter's current track list to playTracks.
        owner.playTracks(position, tracks);
    }

    @Override
    public final void onArtistsChanged(ArrayList artists) {
    }

    @Override
    public final void onTrackPlayRequested(Track track) {
        UserCollectionFragment fragment = owner;
        // Adds the track to the selection, then rebuilds the bar from the whole selection so its
        // count and actions match.
        fragment.selectedTracks.add(track);
        FragmentActivity activity = fragment.activity;
        View rootView = fragment.rootView;
        ArrayList<Track> selectedTracks = fragment.selectedTracks;
        AppUtils.setupSelectionBar(activity, rootView, selectedTracks, new AppUtils.ActionCallback() {
            @Override
            public final void run() {
                // The bar's action asks for storage permission through the fragment's helper,
                // using request code 1.
                PlaylistCallbackAdapter.this.owner.helper.requestPermission(1, "storage");
            }
        }, fragment.updateListener);
        AppUtils.updateSelection(fragment.rvTracksAdapter.items, selectedTracks, fragment.collectionAdapter);
    }

    @Override
    public final void onTracksChanged(ArrayList<Track> tracks) {
        UserCollectionFragment fragment = owner;
        // currentOrder is rebuilt from scratch as track ids in list order; hasUnsavedChanges then
        // compares it to set hasPendingEdits.
        fragment.currentOrder.clear();
        Iterator<Track> iterator = tracks.iterator();
        while (iterator.hasNext()) {
            Track track = iterator.next();
            fragment.currentOrder.add(Integer.valueOf(track.getId()));
        }
        fragment.hasPendingEdits = UserCollectionFragment.hasUnsavedChanges(fragment);
    }

    @Override
    public final void onListEmpty() {
        UserCollectionFragment fragment = owner;
        // Marks the order as changed and edits as pending, and lowers trackCount by one without
        // going below zero: 3 becomes 2, and 0 stays 0.
        fragment.orderChanged = true;
        fragment.hasPendingEdits = true;
        int count = fragment.trackCount;
        if (count > 0) {
            fragment.trackCount = count - 1;
        }
    }

    @Override
    public final void onTrackLongPressed(Track track) {
        UserCollectionFragment fragment = owner;
        // A long press removes the track from the selection, the reverse of onTrackPlayRequested,
        // then redraws the bar the same way.
        fragment.selectedTracks.remove(track);
        FragmentActivity activity = fragment.activity;
        View rootView = fragment.rootView;
        ArrayList<Track> selectedTracks = fragment.selectedTracks;
        AppUtils.setupSelectionBar(activity, rootView, selectedTracks, new AppUtils.ActionCallback() {
            @Override
            public final void run() {
                PlaylistCallbackAdapter.this.owner.helper.requestPermission(1, "storage");
            }
        }, fragment.updateListener);
        AppUtils.updateSelection(fragment.rvTracksAdapter.items, selectedTracks, fragment.collectionAdapter);
    }

    @Override
    public final void onLyricSelected(AppAction action) {
        AppUtils.handlePlanAction(owner.activity, action);
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onLoadMore() {
    }

    @Override
    public final void onTrackLiked(Track track) {
        ArtistTrackActions.likeTrack(owner.activity, track);
    }

    @Override
    public final void onTrackRemoved(Track track) {
    }

    @Override
    public final void onTrackAdded(Track track) {
        // An added track is passed to dislikeTrack, while onTrackLiked uses likeTrack.
        ArtistTrackActions.dislikeTrack(owner.activity, track);
    }
}
