/*
 * Handles the result of a paged track load: on success it appends the page to the manager's
 * playlist and player queue, advances the queue offset, clears the loading flag and refreshes the
 * list adapter; on failure it only clears the loading state.
 */
package app.player2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.dialogs.TrackQueue;
import app.dialogs.TrackQueueListener;
import utils.AppUtils;

import net.welretro.android.struct.Track;
import net.welretro.android.struct.TracksResponse;

public final class TrackLoadCallback implements TrackQueueListener {
    public final PlaybackManager manager;
    public final TrackQueue queue;
    public final View trackContainer;

    public TrackLoadCallback(PlaybackManager manager, TrackQueue queue, View view) {
        this.manager = manager;
        this.queue = queue;
        this.trackContainer = view;
    }

    @Override
    public final void onLoadFailed() {
        manager.loading = false;
        AppUtils.setCenterLoading(trackContainer, false);
    }

    @Override
    public final void onTracksUpdated(ArrayList<Track> tracks) {
        TracksResponse response = manager.playlist;

        response.getTracks().addAll(tracks);
        manager.playlist.setEnd(queue.hasMore);

        PlaybackManager manager = this.manager;
        // Only this page goes to loadTracks, because it appends; passing the whole playlist would
        // queue earlier tracks again.
        manager.loadTracks(tracks);

        TrackQueue trackQueue = queue;
        int offset = trackQueue.offset;

        // Example: an offset of 20 and a page of 10 tracks start the next request at 30.
        trackQueue.offset = tracks.size() + offset;

        manager.loading = false;
        manager.loaded = true;

        AppUtils.setCenterLoading(trackContainer, false);

        RecyclerView.Adapter adapter = manager.loader;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
