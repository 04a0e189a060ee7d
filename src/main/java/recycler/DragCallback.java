package recycler;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An ItemTouchHelper callback for lists of ItemViewHolder rows: subclasses give the movement flags
 * and the move of one row onto another, and may act when a dragged row is released. Swipes do
 * nothing.
 */
public abstract class DragCallback extends ItemTouchHelper.Callback {

    public abstract int getMovementFlags(ItemViewHolder viewHolder);

    public abstract void onMove(ItemViewHolder viewHolder, ItemViewHolder target);

    public void clearView(RecyclerView recyclerView, ItemViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return getMovementFlags((ItemViewHolder) viewHolder);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        onMove((ItemViewHolder) viewHolder, (ItemViewHolder) target);
        return true;
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        clearView(recyclerView, (ItemViewHolder) viewHolder);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
