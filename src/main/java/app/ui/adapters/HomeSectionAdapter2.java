/*
 * Binds a vertical list of home sections, each row holding a horizontal RecyclerView of that
 * section's collection summaries. Every bind creates a new CollectionAdapter over the section's
 * collections, whose clicks go to a PlayRequestListener built with this adapter. The listener is
 * passed in as an OptionsCallbackWrapper and kept as an OnSectionClickListener, so the wrapper
 * type must implement that interface.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.welretro.android.R;
import net.welretro.android.struct.CollectionSummary;
import net.welretro.android.struct.CollectionsResponse;

public final class HomeSectionAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<CollectionsResponse> sections;
    public final Context context;
    /**
     * Typed as the methodless OnSectionClickListener; this adapter never calls it, and it is
     * reachable from PlayRequestListener through the adapter it holds.
     */
    public final OnSectionClickListener listener;

    public HomeSectionAdapter2(FragmentActivity activity,
                               ArrayList sections,
                               OptionsCallbackWrapper listener) {
        this.sections = sections;
        this.context = activity;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SectionViewHolder vh = (SectionViewHolder) holder;
        CollectionsResponse resp = sections.get(position);
        ArrayList<CollectionSummary> items = resp.getCollections();

        
        // Rebuilding the adapter on each bind keeps recycled rows from showing another section's
        // items; 200 is passed to CollectionAdapter unchanged.
        CollectionAdapter adapter =
                new CollectionAdapter(items, 200, context, new PlayRequestListener(this));
        // Orientation 0 is horizontal; the layout manager is built from the adapter's context
        // rather than the nested list's own context.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, 0, false);        vh.list.setLayoutManager(layoutManager);
        vh.list.setAdapter(adapter);    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One row layout, home_single_list_item, serves every position, so viewType is ignored.
        return new SectionViewHolder(
                androidx.datastore.preferences.protobuf.J_2.g(parent, R.layout.home_single_list_item, parent, false)
        );
    }

    public interface OnSectionClickListener {
        
    }

    /**
     * The row layout must contain rec_items; otherwise list is null and binding throws.
     */
    public final class SectionViewHolder extends RecyclerView.ViewHolder {

        public final RecyclerView list;

        public SectionViewHolder(View itemView) {
            super(itemView);
            list = itemView.findViewById(R.id.rec_items);
        }
    }
}
