package app.ui.lists;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import net.welretro.android.R;

/**
 * A titled element row around a nested list; ElementAdapter fills the list for each element
 * kind. Rows that load late (reels) also have a shimmer over a placeholder list.
 */
public final class ListViewHolder extends BaseSearchViewHolder {
    public final RecyclerView list;
    public final ShimmerFrameLayout shimmer;

    public ListViewHolder(View v) {
        super(v);
        list = v.findViewById(R.id.recyclerViewList);
        shimmer = v.findViewById(R.id.shimmer);
    }
}
