package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

/** Sends an adapter's change notices (with their payload) to the views observing it. */
public final class AdapterNotifier {
    public final RecyclerView.Adapter adapter;

    public AdapterNotifier(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
        adapter.notifyItemRangeChanged(positionStart, itemCount, payload);
    }
}
