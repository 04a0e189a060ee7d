/*
 * Drag-and-drop handler for a playlist list: each move swaps two entries in the adapter's items
 * and notifies the list. Each flag query resets album art, and each drop restarts the adapter's
 * countdown and records the row's final position. The adapter field must be set before any
 * callback runs.
 */
package app.callbacks;

import android.os.CountDownTimer;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

import app.brilavio.fragments.CountdownTicker;
import app.tracklist.PlaylistAdapter;
import app.tracklist.TrackViewHolder;
import recycler.DragCallback;
import recycler.ItemViewHolder;

public final class PlaylistDragCallback extends DragCallback {
    public PlaylistAdapter adapter;

    @Override
    public void clearView(RecyclerView recyclerView, ItemViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        PlaylistAdapter adapter = this.adapter;
        AppUtils.resetAlbumArt((TrackViewHolder) viewHolder, false);
        CountDownTimer countdownTimer = adapter.countdownTimer;
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        // Cancelling first keeps one countdown per adapter, and each drop starts a fresh
        // full-length one.
        adapter.countdownTimer = new CountdownTicker(adapter, adapter.countdownDuration);
        adapter.countdownTimer.start();
        adapter.droppedPosition = viewHolder.getLayoutPosition();
    }

    @Override
    public int getMovementFlags(ItemViewHolder viewHolder) {
        AppUtils.resetAlbumArt((TrackViewHolder) viewHolder, true);
        // drag flags up | down
        return 196608;
    }

    @Override
    public void onMove(ItemViewHolder viewHolder, ItemViewHolder target) {
        PlaylistAdapter adapter = this.adapter;
        int from = viewHolder.getLayoutPosition();
        int to = target.getLayoutPosition();
        // Keeps items in the same order as the displayed rows; the notify call animates the change
        // without rebinding the whole list.
        Collections.swap(adapter.items, from, to);
        adapter.observable.notifyItemMoved(from, to);
    }
}
