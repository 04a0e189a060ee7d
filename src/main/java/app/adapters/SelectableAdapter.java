package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A track list adapter whose rows show selection checkboxes; notifyChanged redraws every row after
 * the selection flags of its tracks change.
 */
public abstract class SelectableAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public void notifyChanged() {
        notifyDataSetChanged();
    }
}
