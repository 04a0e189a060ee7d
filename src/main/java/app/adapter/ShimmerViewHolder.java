package app.adapter;

import android.view.View;

import recycler.ItemViewHolder;

/**
 * Holds a shimmer row view and adds nothing to the base holder.
 */
public final class ShimmerViewHolder extends ItemViewHolder {
    public ShimmerViewHolder(View view) {
        super(view);
    }
}
