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
}
