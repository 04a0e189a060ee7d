package ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Watches a list's adapter and shows the empty view while the list holds no item.
 */
public final class EmptyViewObserver extends RecyclerView.AdapterDataObserver {
    public final View emptyView;
    public final List items;

    public EmptyViewObserver(View emptyView, RecyclerView.Adapter adapter, List items) {
        this.emptyView = emptyView;
        this.items = items;
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(this);
    }

    @Override
    public void onChanged() {
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
    }

    public final RecyclerView.Adapter adapter;

    /**
     * A collection the user just followed (isCheck true) joins the top of the list, unless it is
     * there already; an unfollowed one leaves it. Matched by id.
     */
    public void updateItem(Identified collection, boolean isCheck) {
        int index = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof Identified && ((Identified) items.get(i)).getId() == collection.getId()) {
                index = i;
                break;
            }
        }
        if (isCheck) {
            if (index == -1) {
                items.add(0, collection);
                adapter.notifyItemInserted(0);
            }
        } else if (index != -1) {
            items.remove(index);
            adapter.notifyItemRemoved(index);
            adapter.notifyItemRangeChanged(index, items.size());
        }
    }

    /** A list item known by its id, such as a collection. */
    public interface Identified {
        int getId();
    }
}
