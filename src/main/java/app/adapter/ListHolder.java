/*
 * Holds a RecyclerView reference for an item; the constructor does not set it, so whoever creates
 * the holder must.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import recycler.ItemViewHolder;

public final class ListHolder extends ItemViewHolder {
    public RecyclerView recycler;

    public ListHolder(View view) {
        super(view);
    }
}
