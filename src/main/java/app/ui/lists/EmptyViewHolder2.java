/*
 * View holder that keeps only its item view and exposes no child views.
 */
package app.ui.lists;

import android.view.View;

import recycler.ItemViewHolder;

public final class EmptyViewHolder2 extends ItemViewHolder {
    public EmptyViewHolder2(View v) {
        super(v);
    }
}
