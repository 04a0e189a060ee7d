package app.tracklist;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

import com.google.android.exoplayer2.ExoPlayer;

import net.welretro.android.struct.Track;

import app.playback.PlaybackQueueManager;

import recycler.ItemListener;

/**
 * Removes every queued track from the player and from the playlist in one action.
 */
public final class QueueRemoveClickListener implements View.OnClickListener {
    public final QueueAdapter adapter;

    public QueueRemoveClickListener(QueueAdapter queueAdapter) {
        this.adapter = queueAdapter;
    }

    @Override
    public void onClick(View view) {
        PlaybackQueueManager playbackQueueManager = this.adapter.player;
        ArrayList playlist = playbackQueueManager.playlist;
        Iterator it = playlist.iterator();
        // position of the first queued track other than the one at the current index
        int index;
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            }
            Track track = (Track) it.next();
            if (track.isInQueue() && track != playbackQueueManager.getTrackAtCurrentIndex()) {
                index = playlist.indexOf(track);
                break;
            }
        }
        if (index != -1) {
            ExoPlayer playbackState = playbackQueueManager.player;
            if (playbackState != null) {
                // Removes the player range from index to index plus the number of queued tracks
                // other than the current one.
                // For example, index 3 with 2 queued gives 3 to 5. This relies on the queued
                // tracks sitting together from index.
                int count = playbackQueueManager.queuedTracks.size();
                if (playbackQueueManager.queuedTracks.contains(playbackQueueManager.getTrackAtCurrentIndex())) {
                    count--;
                }
                playbackState.removeMediaItems(index, count + index);
            }
        }
        // These list edits run even when there is no player, keeping the playlist and queue in
        // step. The display list is rebuilt before the listener is notified.
        // The current track stays in the playlist, as it stays in the player.
        playbackQueueManager.queuedTracks.remove(playbackQueueManager.getTrackAtCurrentIndex());
        playbackQueueManager.playlist.removeAll(playbackQueueManager.queuedTracks);
        playbackQueueManager.queuedTracks.clear();
        playbackQueueManager.rebuildDisplayList();
        ItemListener queueListener = playbackQueueManager.queueListener;
        if (queueListener != null) {
            queueListener.notifyDataSetChanged();
        }
    }
}
