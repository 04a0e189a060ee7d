package app.follow.callback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewCompat;

import net.welretro.android.R;

import app.ui.adapters.TrackListAdapter2;

public final class ItemTouchClearListener extends androidx.recyclerview.widget.n_2.d_2
{
    public final TrackListAdapter2 adapter;
    
    public ItemTouchClearListener(final TrackListAdapter2 adapter) {
        this.adapter = adapter;
    }
    
    // Restores the item's elevation and translation, then reports the current track order.
    @Override
    public final void a(final RecyclerView.ViewHolder viewHolder) {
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
}
