package base;

import androidx.recyclerview.widget.RecyclerView;

import recycler.ItemViewHolder;

/**
 * The adapter the placeholder and card lists extend: a RecyclerView adapter over ItemViewHolder
 * rows.
 */
public abstract class ItemListener extends RecyclerView.Adapter<ItemViewHolder> {
}
