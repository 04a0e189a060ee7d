package app.adapter;

import android.view.View;

import recycler.ItemViewHolder;

/**
 * Holds a loading row view and adds nothing to the base holder.
 */
public final class LoadingViewHolder extends ItemViewHolder {
    public LoadingViewHolder(View view) {
        super(view);
    }
}
