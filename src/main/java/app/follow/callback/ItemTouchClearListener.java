package app.follow.callback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewCompat;

import net.welretro.android.R;

import app.ui.adapters.TrackListAdapter2;

public final class ItemTouchClearListener extends androidx.recyclerview.widget.ItemTouchHelper.Callback
{
    public final TrackListAdapter2 adapter;
    
    public ItemTouchClearListener(final TrackListAdapter2 adapter) {
        this.adapter = adapter;
    }
    
    // Restores the item's elevation and translation, then reports the current track order.
    @Override
    public final void clearView(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder) {
        final View itemView = viewHolder.itemView;
        final Object tag = itemView.getTag(R.id.item_touch_helper_previous_elevation);
        // The elevation is restored only if it was stored as a Float.
        if (tag instanceof Float) {
            final float floatValue = (float)tag;
            ViewCompat.setElevation(itemView, floatValue);
        }
        // The tag is cleared even when absent, so a later pass cannot restore a stale value.
        itemView.setTag(R.id.item_touch_helper_previous_elevation, null);
        itemView.setTranslationX(0.0f);
        itemView.setTranslationY(0.0f);
        final TrackListAdapter2 adapter = this.adapter;
        // Reports the whole list, not just the moved item.
        adapter.listener.onTracksChanged(adapter.tracks);
    }

    /** Every row can be dragged up or down; nothing is swiped. */
    /** Rows are dragged up and down; there is no swipe. */
    @Override
    public final int getMovementFlags(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(androidx.recyclerview.widget.ItemTouchHelper.UP | androidx.recyclerview.widget.ItemTouchHelper.DOWN, 0);
    }

    /** Moves the dragged track one step in the adapter's list, following what is on screen. */
    /** Each step swaps the dragged track with its neighbour in the adapter's list. */
    @Override
    public final boolean onMove(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final RecyclerView.ViewHolder target) {
        final int from = viewHolder.getAdapterPosition();
        final int to = target.getAdapterPosition();
        java.util.Collections.swap(adapter.tracks, from, to);
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public final void onSwiped(final RecyclerView.ViewHolder viewHolder, final int direction) {
    }
}
