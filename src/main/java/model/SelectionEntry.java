package model;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A download row the list has bound: its position and the holder that showed it.
 */
public final class SelectionEntry {
    public final int position;
    public final RecyclerView.ViewHolder holder;

    public SelectionEntry(int position, RecyclerView.ViewHolder holder) {
        this.position = position;
        this.holder = holder;
    }
}
