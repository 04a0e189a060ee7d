package app.ui.lists;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import net.welretro.android.R;

/**
 * A titled element row around a nested list; ElementAdapter fills the list for each element
 * kind.
 */
public final class ListViewHolder extends BaseSearchViewHolder {
    public final RecyclerView list;

    public ListViewHolder(View v) {
        super(v);
        list = v.findViewById(R.id.recyclerViewList);
    }
}
