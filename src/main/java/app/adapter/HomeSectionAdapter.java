/*
 * Builds the rows of an outer list where each row uses one header layout holding a nested
 * RecyclerView, and fills that nested list according to the adapter's viewType and the row
 * position. onCreateViewHolder finds the nested list once and keeps it in ListHolder.recycler;
 * onBindViewHolder then pads it and attaches a freshly built inner adapter and layout manager.
 * viewType 0, 1 and 2 each have their own table of positions, and any other value uses the default
 * table. The setup helpers build the inner lists that several positions share.
 */
package app.adapter;

import app.callbacks.AppUtils;

import android.view.View;
import android.view.ViewGroup;

import androidx.datastore.preferences.protobuf.J_2;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import recycler.ItemAdapter;
import recycler.ItemViewHolder;

import net.welretro.android.R;

public final class HomeSectionAdapter extends ItemAdapter {

    /**
     * Activity used as the Context for every inner layout manager and given to the placeholder and
     * result adapters.
     */
    public final FragmentActivity fragment;
    /**
     * Number of outer rows; positions beyond those a table handles are still counted but bind
     * nothing.
     */
    public final int itemCount;
    // Selects which set of rows this adapter binds
    public final int viewType;

    public HomeSectionAdapter(FragmentActivity fragment, int count, int viewType) {
        this.viewType = viewType;
        this.fragment = fragment;
        this.itemCount = count;
    }

    /**
     * Every branch returns the constructor count, so viewType never changes the number of rows.
     */
    @Override
    public int getItemCount(){
        switch (viewType) {
            case 0:
                return itemCount;
            case 1:
                return itemCount;
            case 2:
                return itemCount;
            default:
                return itemCount;
        }
    }

    /**
     * The viewType parameter shadows the field and is not read; the row set is chosen later in
     * onBindViewHolder from the field.
     */
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Always use the Standard Header View
        ListHolder holder = new ListHolder(J_2.g(parent, R.layout.adapter_standard_promo_header, parent, false));
        // The nested list is found once here so bind code can pad it through hm.recycler.
        holder.recycler = holder.itemView.findViewById(R.id.adapter_home_scroll_recyclerView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only ListHolder.
        ListHolder hm = (ListHolder) holder;
        View view = hm.itemView;

        // Positions a table does not list fall through and leave the nested list with the padding
        // and adapter an earlier bind gave this holder.
        switch (viewType) {
            case 0:
                switch (position){
                    case 0:
                    {
                        AppUtils.setPaddingDp(hm.recycler, 0, 0, 24, 24);
                        // Same id as the lookup in onCreateViewHolder, so this is the list that
                        // was just padded.
                        RecyclerView recycler_view = view.findViewById(R.id.adapter_home_scroll_recyclerView);
                        MultiTypeAdapter adapter = new MultiTypeAdapter(1);
                        adapter.mode = 1;
                        recycler_view.setLayoutManager(new LinearLayoutManager(fragment, LinearLayoutManager.HORIZONTAL, false));
                        recycler_view.setAdapter(adapter);
                        break;
                    }
                    case 1:
                    {
                        AppUtils.setPaddingDp(hm.recycler, 4, 4, 0, 40);
                        RecyclerView recycler_view = view.findViewById(R.id.adapter_home_scroll_recyclerView);
                        ScaledCardAdapter adapter = new ScaledCardAdapter(1);
                        // Two columns over ScaledCardAdapter's four items give two rows of two;
                        // argument 1 selects the wide card layout.
                        recycler_view.setLayoutManager(new GridLayoutManager(fragment, 2));
                        recycler_view.setAdapter(adapter);
                        break;
                    }
                    case 2:
                    {
                        AppUtils.setPaddingDp(hm.recycler, 8, 8, 0, 0);
                        // Positions 2 and 3 differ only in the last padding value, 0 here versus
                        // 40.
                        setupPromoRow(hm);
                        break;
                    }
                    case 3:
                    {
                        AppUtils.setPaddingDp(hm.recycler, 8, 8, 0, 40);
                        setupPromoRow(hm);
                        break;
                    }
                    case 4:
                    {
                        AppUtils.setPaddingDp(hm.recycler, 8, 8, 0, 40);
                        setupShimmerRow(hm);
                        break;
                    }
                    case 5:
                    {
                        AppUtils.setPaddingDp(hm.recycler, 8, 8, 0, 0);
                        RecyclerView recycler_view = view.findViewById(R.id.adapter_home_scroll_recyclerView);
                        CardAdapter adapter = new CardAdapter();
                        // Count and mode are set before the adapter is attached to the list.
                        adapter.count = 15;
                        adapter.mode = 2;
                        recycler_view.setLayoutManager(new LinearLayoutManager(fragment, LinearLayoutManager.HORIZONTAL, false));
                        recycler_view.setAdapter(adapter);
                        break;
                    }
                }

                break;
            case 1:
                switch (position){
                    case 0:
                    {
                        // Same square two-column grid as position 1, but with larger third and
                        // fourth padding values.
                        AppUtils.setPaddingDp(hm.recycler, 4, 4, 48, 80);
                        setupGridRow(hm);
                        break;
                    }
                    case 1:
                    {
                        AppUtils.setPaddingDp(hm.recycler, 4, 4, 0, 40);
                        setupGridRow(hm);
                        break;
                    }
                    // Positions 2, 3 and 4 bind identically.
                    case 2:
                    case 3:
                    {
                        AppUtils.setPaddingDp(hm.recycler, 4, 4, 0, 16);
                        setupTrackRow(hm);
                        break;
                    }
                    case 4: {
                        AppUtils.setPaddingDp(hm.recycler, 4, 4, 0, 16);
                        setupTrackRow(hm);
                        break;
                    }
                }

                break;
            case 2:
                // Every position of this set binds the same way, so no position check is made.
                AppUtils.setPaddingDp(hm.recycler, 0, 0, 110, 80);
                setupTrackRow(hm);
                break;
            default:
                switch (position){
                    case 0:
                    {
                        AppUtils.setPaddingDp(hm.recycler, 8, 8, 40, 40);
                        RecyclerView recycler_view = view.findViewById(R.id.adapter_home_scroll_recyclerView);
                        // These shimmer tiles stack vertically, unlike the horizontal shimmer rows
                        // built by setupShimmerRow.
                        ShimmerAdapter adapter = new ShimmerAdapter(1);
                        adapter.layoutType = "shimmerDefaultTracksType";
                        recycler_view.setLayoutManager(new LinearLayoutManager(fragment, LinearLayoutManager.VERTICAL, false));
                        recycler_view.setAdapter(adapter);
                        break;
                    }
                    case 1:
                        // Padding is cleared here so a recycled row does not keep what its
                        // previous binding left.
                        AppUtils.setPaddingDp(hm.recycler, 0, 0, 0, 0);
                        setupShimmerRow(hm);
                        break;
                    case 2:
                    {
                        AppUtils.setPaddingDp(hm.recycler, 4, 4, 40, 40);
                        RecyclerView recycler_view = view.findViewById(R.id.adapter_home_scroll_recyclerView);
                        ShimmerAdapter adapter = new ShimmerAdapter(0);
                        adapter.layoutType = "horizontal";
                        recycler_view.setLayoutManager(new LinearLayoutManager(fragment, LinearLayoutManager.HORIZONTAL, false));
                        recycler_view.setAdapter(adapter);
                        break;
                    }
                }

                break;
        }
    }

    /**
     * Used by positions 2 and 3 of set 0; the activity, mode and count are set on the adapter
     * before it is attached.
     */
    public void setupPromoRow(ListHolder holder) {
        RecyclerView rv = holder.itemView.findViewById(R.id.adapter_home_scroll_recyclerView);

        PlaceholderAdapter adapter = new PlaceholderAdapter(0);
        adapter.context = this.fragment;
        adapter.mode = 30;
        adapter.count = 16;

        rv.setLayoutManager(new LinearLayoutManager(fragment, LinearLayoutManager.HORIZONTAL, false));
        rv.setAdapter(adapter);
    }

    /**
     * Shared by positions 2 to 4 of set 1 and by every row of set 2; the list scrolls
     * horizontally.
     */
    public void setupTrackRow(ListHolder holder){
        RecyclerView rv = holder.itemView.findViewById(R.id.adapter_home_scroll_recyclerView);
        ResultAdapter adapter = new ResultAdapter();
        adapter.context = this.fragment;
        adapter.layoutType = 200;
        adapter.type = 16;

        rv.setLayoutManager(new LinearLayoutManager(fragment, LinearLayoutManager.HORIZONTAL, false));
        rv.setAdapter(adapter);
    }

    /**
     * Shared by position 4 of set 0 and position 1 of the default set.
     */
    public void setupShimmerRow(ListHolder holder) {
        RecyclerView rv = holder.itemView.findViewById(R.id.adapter_home_scroll_recyclerView);
        ShimmerAdapter adapter = new ShimmerAdapter(1);
        adapter.layoutType = "shimmerHorizontalTracksType";
        rv.setLayoutManager(new LinearLayoutManager(fragment, LinearLayoutManager.HORIZONTAL, false));
        rv.setAdapter(adapter);
    }

    /**
     * Shared by positions 0 and 1 of set 1: four square cards in two columns, so two rows of two.
     */
    public void setupGridRow(ListHolder holder){
        RecyclerView rv = holder.itemView.findViewById(R.id.adapter_home_scroll_recyclerView);
        ScaledCardAdapter adapter = new ScaledCardAdapter(0);
        rv.setLayoutManager(new GridLayoutManager(fragment, 2));
        rv.setAdapter(adapter);
    }
}
