/*
 * Drag-and-drop handler for the playback list, whose displayed rows mix the current track, queued
 * tracks and the rest of the playlist. onMove records the source row and track on the first call
 * of a drag and the latest target on every call, swapping adapter rows only for allowed moves.
 * clearView then turns that start and end pair into one PlaybackQueueManager call and clears the
 * drag state. getMovementFlags decides which rows may be dragged. The adapter and queueManager
 * fields must be set before use, and clearView changes nothing unless the adapter is a
 * QueueAdapter.
 */
package app.callbacks;

import android.os.CountDownTimer;

import androidx.datastore.preferences.protobuf.J_2;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

import app.brilavio.fragments.CountdownTicker;
import app.playback.PlaybackQueueManager;
import app.tracklist.QueueAdapter;
import app.tracklist.TrackAdapter;
import app.tracklist.TrackViewHolder;
import recycler.DragCallback;
import recycler.ItemListener;
import recycler.ItemViewHolder;

import net.welretro.android.struct.Track;

public final class TrackQueueDragCallback extends DragCallback {
    public ItemListener adapter;
    public PlaybackQueueManager queueManager;
    public Track fromTrack, toTrack;
    /**
     * A value of -1 means no move was recorded, and clearView then applies nothing.
     */
    public int fromPos = -1, toPos = -1;
    /**
     * Set by the first onMove so later calls in the same drag keep the original source; cleared in
     * clearView.
     */
    public boolean dragStarted;

    @Override
    public void clearView(RecyclerView recyclerView, ItemViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);

        // The drag-state reset at the end also sits inside this check.
        if (getQueueAdapter() != null) {
            TrackAdapter trackAdapter = getQueueAdapter();
            int fromPos = this.fromPos;
            int toPos = this.toPos;
            Track fromTrack = this.fromTrack;
            Track toTrack = this.toTrack;
            AppUtils.resetAlbumArt((TrackViewHolder) viewHolder, false);
            CountDownTimer countdownTimer = trackAdapter.countdownTimer;
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
            // Cancelling first keeps one countdown per adapter, and each drop starts a fresh
            // full-length one.
            trackAdapter.countdownTimer = new CountdownTicker(trackAdapter, trackAdapter.countdownDuration);
            trackAdapter.countdownTimer.start();

            // apply the finished drag to the playback order
            PlaybackQueueManager manager = trackAdapter.player;
            ArrayList queued = manager.queuedTracks;
            ArrayList tracks = manager.playlist;
            if (toPos != -1 && fromPos != -1) {
                // Positions in manager.playlist rather than in the displayed rows; these are what
                // the manager's reorder and move calls take.
                int fromIndex = tracks.indexOf(fromTrack);
                int toIndex = tracks.indexOf(toTrack);
                // The target's isPositionValid result picks the branch; getMovementFlags applies
                // the same check to the source row and allows dragging only where it is false.
                if (manager.isPositionValid(toPos)) {
                    // An empty queue just gains the dragged track; a target of 0, the current track's row (headerIndex)
                    // or the row after it puts the track at the queue front, anything else appends
                    // it after the last queued track.
                    if (queued.isEmpty()) {
                        manager.addTrackToQueue(fromTrack);
                    } else if (toPos != 0 && toPos != manager.headerIndex
                            && toPos != (!manager.queuedTracks.isEmpty() ? manager.headerIndex + 1 : -1)) {
                        Track last = (Track) J_2.i(1, queued);
                        manager.insertTrackRelative(fromTrack, last, tracks.indexOf(last) + 1, true);
                    } else {
                        Track first = (Track) queued.get(0);
                        int firstIndex = tracks.indexOf(first);
                        // A track already queued is reordered to the first queued track's index;
                        // an unqueued one is inserted at that index.
                        if (fromTrack.isInQueue()) {
                            manager.reorderTrack(fromTrack, first, fromIndex, firstIndex);
                        } else {
                            manager.insertTrackRelative(fromTrack, first, firstIndex, false);
                        }
                    }
                } else if (fromTrack.isInQueue() && toTrack.isInQueue()) {
                    manager.reorderTrack(fromTrack, toTrack, fromIndex, toIndex);
                } else if (!toTrack.isHeader() && !fromTrack.isInQueue() && !toTrack.isInQueue()) {
                    manager.moveTrack(fromIndex, toIndex, fromTrack);
                    // Plain moves also update getTrackListItems by removing at the source index
                    // and reinserting at the target index found before removal; with items A, B,
                    // C, dragging A onto C gives sourceFrom 0 and sourceTo 2, and the result B, C,
                    // A.
                    int sourceFrom = manager.getTrackListItems().indexOf(fromTrack);
                    int sourceTo = manager.getTrackListItems().indexOf(toTrack);
                    manager.getTrackListItems().remove(sourceFrom);
                    manager.getTrackListItems().add(sourceTo, fromTrack);
                } else if (!fromTrack.isInQueue() && toTrack.isInQueue()) {
                    // A plain track dropped onto a queued one is inserted at the target's playlist
                    // index.
                    manager.insertTrackRelative(fromTrack, toTrack, toIndex, false);
                } else if (fromTrack.isInQueue() && !toTrack.isInQueue()) {
                    // A queued track dropped outside the queue is reordered to the last queued
                    // track's position.
                    Track last = (Track) J_2.i(1, queued);
                    manager.reorderTrack(fromTrack, last, fromIndex, tracks.indexOf(last));
                }
            }

            // Clearing here lets the next drag's first onMove capture a fresh source.
            dragStarted = false;
            this.fromPos = -1;
            this.toPos = -1;
        }
    }

    @Override
    public int getMovementFlags(ItemViewHolder viewHolder) {
        int position = viewHolder.getAdapterPosition();
        if (position != 1) {
            AppUtils.resetAlbumArt((TrackViewHolder) viewHolder, true);
        }

        PlaybackQueueManager queueManager = this.queueManager;
        // Rows where isPositionValid is true cannot be dragged; any other row can, except the one
        // showing the current track.
        if (!queueManager.isPositionValid(viewHolder.getAdapterPosition())) {
            int dragPosition = viewHolder.getAdapterPosition();
            ArrayList displayItems = queueManager.displayItems;
            // index of the current track in the displayed items, -1 if absent
            int currentIndex = 1;
            // The scan starts at index 1 and matches by id rather than by reference.
            while (true) {
                if (currentIndex >= displayItems.size()) {
                    currentIndex = -1;
                    break;
                }
                if (((Track) displayItems.get(currentIndex)).getId() == queueManager.getCurrentTrack().getId()) {
                    break;
                }
                currentIndex++;
            }
            // For example, if the current track sits at display index 3, row 3 gets flags 0 and
            // cannot move.
            if (dragPosition == currentIndex) {
                return 0;
            }
            // drag flags up | down
            return 196608;
        }
        return 0;
    }

    @Override
    public void onMove(ItemViewHolder viewHolder, ItemViewHolder target) {
        PlaybackQueueManager queueManager = this.queueManager;
        if (!dragStarted) {
            // Only the first call records the source, because the holder's adapter position
            // changes as rows are swapped.
            fromPos = viewHolder.getAdapterPosition();
            fromTrack = (Track) queueManager.displayItems.get(fromPos);
            dragStarted = true;
        }
        // The target is overwritten on each call, so clearView sees only the last row reached.
        toPos = target.getAdapterPosition();
        this.toTrack = (Track) queueManager.displayItems.get(toPos);
        // The dragged track is compared by reference with the current track.
        if (fromTrack != queueManager.getCurrentTrack()) {
            if (!fromTrack.isInQueue() || (toTrack != null && toTrack.isInQueue())) {
                // The displayed rows change only when the dragged track is not the current track,
                // the move stays inside or enters the queue, and the target is neither row 0 nor
                // the current track's row (headerIndex).
                if (toPos != 0 && toPos != queueManager.headerIndex) {
                    QueueAdapter adapter = getQueueAdapter();
                    if (adapter != null) {
                        int from = viewHolder.getAdapterPosition();
                        int to = target.getAdapterPosition();
                        // The swap moves only the displayed rows; the playback order is changed
                        // later, in clearView.
                        Collections.swap(adapter.items, from, to);
                        adapter.observable.notifyItemMoved(from, to);
                    }
                }
            }
        }
    }


    /**
     * Any other listener type yields null, which makes clearView skip its work and onMove skip the
     * row swap.
     */
    public final QueueAdapter getQueueAdapter() {
        if (adapter instanceof QueueAdapter) return (QueueAdapter) adapter;
        return null;
    }
}
