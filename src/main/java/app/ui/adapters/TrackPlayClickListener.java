/*
 * Starts offline playback of the owner's whole downloaded list from the clicked item. It finds the
 * item's index in the list and builds a Track from each item's path and name. It then hands the
 * list, start index and the fragment's toolbar title and sort order to an OfflineTrackSaver, which
 * is passed to PlayerController.requestPermissions.
 */
package app.ui.adapters;

import android.view.View;

import java.util.ArrayList;

import app.fragments.TrackListListener;
import app.model.CollectionItem;
import app.player.OfflineTrackSaver;
import app.player.PlayerController;
import net.welretro.android.struct.Track;

public final class TrackPlayClickListener implements View.OnClickListener {
    public final MusicOfflineAdapter owner;
    public final CollectionItem track;

    public TrackPlayClickListener(int id, MusicOfflineAdapter owner, CollectionItem track) {
        this.owner = owner;
        this.track = track;
    }

    @Override
    public void onClick(View v) {
        MusicOfflineAdapter adapter = owner;
        TrackListListener listener = (TrackListListener) adapter.listener;
        ArrayList<Track> tracks = new ArrayList<>();
        CollectionItem att = track;
        int index = adapter.tracks.indexOf(att);
        // An item no longer in the list does nothing; indexOf uses equals, so the first equal item
        // sets the start.
        if (index == -1) return;
        // The built list has one Track per item in the same order, so the index found above still
        // points at the clicked item.
        for (CollectionItem downloadedTrack : adapter.tracks) {
            tracks.add(new Track(0, downloadedTrack.path, null, downloadedTrack.name, false));
        }
        PlayerController controller = new PlayerController(listener.fragment.activity);
        controller.requestPermissions(new OfflineTrackSaver(controller, tracks, index, listener.fragment.toolbarTitle, listener.fragment.sortOrder, true, false));
    }
}
