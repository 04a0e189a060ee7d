package app.adapters;

import recycler.ItemListener;

/**
 * A track list adapter whose rows show selection checkboxes; notifyChanged redraws every row after
 * the selection flags of its tracks change.
 */
public abstract class SelectableAdapter extends ItemListener {
    public void notifyChanged() {
        notifyDataSetChanged();
    }
}
