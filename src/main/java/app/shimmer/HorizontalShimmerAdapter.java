/*
 * Shows a fixed set of placeholder rows, each with its own nested RecyclerView. On each bind, the
 * row position decides which shimmer adapter is built for that nested list. Positions 0 and 1 get
 * small collections (300), 2 and 6 get horizontal tracks, 3 and 5 get circular artists (type 2),
 * and 4 gets medium collections (200). Collection rows go through bindNested. On every path the
 * list is passed to J_2.r with 0 before its adapter is attached.
 */
package app.shimmer;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import androidx.datastore.preferences.protobuf.J_2;

import net.welretro.android.R;

// every item has the same base layout, but the nested list of each item gets its own shimmer adapter,
// chosen by the position of the item
public final class HorizontalShimmerAdapter extends RecyclerView.Adapter {

    public HorizontalShimmerAdapter(FragmentActivity fragment) {

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HorizontalViewHolder(J_2.g(parent, R.layout.horizontal_list_shimmer, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        HorizontalViewHolder holder = (HorizontalViewHolder) viewHolder;
        RecyclerView list = holder.list;
        // A fresh nested adapter is made on each bind, so a recycled row always shows the content
        // for its new position.
        switch (position) {
            case 0: { bindNested(holder, 300); } break;
            case 1: { bindNested(holder, 300); } break;
            case 2: {
                TrackShimmerAdapter adapter = new TrackShimmerAdapter("horizontalTracksType");
                J_2.r(list, 0);
                list.setAdapter(adapter);
            } break;
            case 3: {
                ArtistShimmerAdapter adapter = new ArtistShimmerAdapter(2);
                J_2.r(list, 0);
                list.setAdapter(adapter);
            } break;
            case 4: { bindNested(holder, 200); } break;
            case 5: {
                ArtistShimmerAdapter adapter = new ArtistShimmerAdapter(2);
                J_2.r(list, 0);
                list.setAdapter(adapter);
            } break;
            case 6: {
                TrackShimmerAdapter adapter = new TrackShimmerAdapter("horizontalTracksType");
                J_2.r(list, 0);
                list.setAdapter(adapter);
            } break;
            case 7: { bindNested(holder, 200); } break;
        }
    }

    @Override
    public int getItemCount() {
        // Seven rows, so positions 0 to 6 are bound.
        return 7;
    }

    /**
     * Wraps the size code in a CollectionShimmerAdapter; J_2.r is called only for 300 and 200, and
     * the adapter is then attached to the row's list.
     */
    public final void bindNested(HorizontalViewHolder holder, int type) {
        final RecyclerView.Adapter adapter;
        CollectionShimmerAdapter shimmerAdapter = new CollectionShimmerAdapter(type);
        adapter = shimmerAdapter;

        RecyclerView list = holder.list;
        switch (type) {
            case 300:
                androidx.datastore.preferences.protobuf.J_2.r(list, 0);
                break;
            case 200:
                androidx.datastore.preferences.protobuf.J_2.r(list, 0);
                break;
        }
        list.setAdapter(adapter);
    }

    public final class HorizontalViewHolder extends ViewHolder {
        public final RecyclerView list;

        /**
         * The nested list is found once per row and reused when the row is bound again.
         */
        public HorizontalViewHolder(View itemView) {
            super(itemView);
            this.list = itemView.findViewById(R.id.rec_horizontalShimmer);
        }
    }
}
