/*
 * Holder with no fields of its own, used for MultiTypeAdapter's view type 2.
 */
package app.adapter;

import android.view.View;

import recycler.ItemViewHolder;

public final class EmptyHolder extends ItemViewHolder {
    public EmptyHolder(View view) {
        super(view);
    }
}
