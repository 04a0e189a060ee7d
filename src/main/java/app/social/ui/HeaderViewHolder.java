/*
 * Holds a header row view for a recycler list and adds no state.
 */
package app.social.ui;

import android.view.View;

import recycler.ItemViewHolder;

public final class HeaderViewHolder extends ItemViewHolder {
    public HeaderViewHolder(View view) {
        super(view);
    }
}
