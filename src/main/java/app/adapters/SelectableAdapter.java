package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A track list adapter whose rows show selection checkboxes; notifyChanged redraws every row after
 * the selection flags of its tracks change.
 */
public abstract class SelectableAdapter extends RecyclerView.Adapter {
    public void notifyChanged() {
        notifyDataSetChanged();
    }
}
