/*
 * Holder with no fields, wrapping a view that needs no binding.
 */
package app.ui.lists;

import android.view.View;

public final class EmptyViewHolder extends recycler.ItemViewHolder {
    public EmptyViewHolder(View itemView) {
        super(itemView);
    }
}
