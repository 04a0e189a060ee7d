/*
 * Holder that adds a shimmer layout and a RecyclerView, both found by id in the constructor, on
 * top of the three base frames.
 */
package app.ui.lists;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import net.welretro.android.R;

public final class ShimmerViewHolder extends BaseSearchViewHolder {
    public final ShimmerFrameLayout shimmer;
    public final RecyclerView list;

    public ShimmerViewHolder(View v) {
        super(v);
        shimmer = v.findViewById(R.id.shimmer);
        list = v.findViewById(R.id.list);
    }
}
