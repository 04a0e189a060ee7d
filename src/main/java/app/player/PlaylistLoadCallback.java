/*
 * Appends each loaded page to the tracker's list and then either finishes or asks TrackQueue for
 * the next page.
 */
package app.player;

import java.util.ArrayList;

import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Track;

import app.dialogs.TrackQueue;
import app.dialogs.TrackQueueListener;

import utils.AppUtils;

public final class PlaylistLoadCallback implements TrackQueueListener {

    public final PlaybackTracker tracker;

    public PlaylistLoadCallback(PlaybackTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onLoadFailed() {
    }

    @Override
    public final void onTracksUpdated(final ArrayList<Track> newTracks) {
        tracker.tracks.addAll(newTracks);
        final TrackQueue trackQueue = tracker.queue;
        // Paging stops when the queue reports hasMore or when the list has reached the saved
        // playingTrackPosition. With the default of -1, any list size passes; with 30 tracks and
        // position 45, another page is loaded.
        if (trackQueue.hasMore ||
                AppUtils.sizeOf(tracker.tracks) >= MyApplication.appContext.getSharedPreferences("sharedPref", 0).getInt("playingTrackPosition", -1)) {
            PlaybackTracker.syncState(tracker);
            trackQueue.offset = trackQueue.offset + AppUtils.sizeOf(newTracks);
            PlaybackTracker.updateBottomPlayer(tracker, tracker.tracks);
        } else {
            int offset = trackQueue.offset;
            int count = AppUtils.sizeOf(newTracks);
            trackQueue.offset = offset + count;
            trackQueue.loadNextPage();
            // The listener is set after loadNextPage has been called.
            trackQueue.listener = new PlaylistLoadCallback(tracker);
        }
    }
}
