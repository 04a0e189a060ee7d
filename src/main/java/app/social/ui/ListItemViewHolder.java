/*
 * Wraps a plain list row view for the recycler and adds no state.
 */
package app.social.ui;

import android.view.View;

import recycler.ItemViewHolder;

public final class ListItemViewHolder extends ItemViewHolder {
    public ListItemViewHolder(View itemView) {
        super(itemView);
    }
}
