package app.adapter;

import android.view.View;

import recycler.ItemViewHolder;

/**
 * Holds a shimmer row view and adds nothing to the base holder.
 */
public final class ShimmerViewHolder extends ItemViewHolder {
    /**
     * The placeholder tile itself; the adapter sizes it three a row.
     */
    public final View shimmerView;

    public ShimmerViewHolder(View view) {
        super(view);
        this.shimmerView = view;
    }
}
