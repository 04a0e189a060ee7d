/*
 * Receives items from AppUtils.loadItemAsync for TrackQueue's recently-played type, appends them,
 * notifies the listener and marks the queue idle with hasMore set.
 */
package app.dialogs;

import java.util.ArrayList;

import app.callback.ItemCallback;

public final class QueueLoadListener implements ItemCallback {
 
	public final TrackQueue queue;
 
	public QueueLoadListener(TrackQueue trackQueue) {
		queue = trackQueue;
	}
 
	@Override
	public final void onItemsLoaded(ArrayList list) {
		queue.tracks.addAll(list);
		queue.listener.onTracksUpdated(queue.tracks);
		queue.hasMore = true;
		queue.loading = false;
	}
}
