package app.adapter;

import android.view.View;

import recycler.ItemViewHolder;

/**
 * Holds a loading row view and adds nothing to the base holder.
 */
public final class LoadingViewHolder extends ItemViewHolder {
    /**
     * The loading tile itself; the adapter sizes it two a row.
     */
    public final View loadingView;

    public LoadingViewHolder(View view) {
        super(view);
        this.loadingView = view;
    }
}
