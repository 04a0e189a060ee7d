package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the app's list adapters whose rows are ItemViewHolder subclasses. Track lists among them
 * take the selection redraw (notifyChanged) of SelectableAdapter.
 */
public abstract class ItemAdapter extends app.adapters.SelectableAdapter<ItemViewHolder> {

    /** Redraws every row after the items list changed. */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /** The same full redraw under the name the brilavio screens call. */
    public void refresh() {
        notifyDataSetChanged();
    }

    /** The same full redraw under the name the brilavio feed calls. */
    public void d() {
        notifyDataSetChanged();
    }
}
