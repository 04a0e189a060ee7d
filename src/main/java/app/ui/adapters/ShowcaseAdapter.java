/*
 * Renders each GeneralCollections entry as a row with its own horizontal RecyclerView of
 * collections. Every bind builds a new CollectionItemsMetaData adapter over that entry's list. It
 * passes a ShowcaseCallback that turns a collection tap into navigation.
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
import net.welretro.android.struct.Collection2;
import net.welretro.android.struct.GeneralCollections;

public final class ShowcaseAdapter extends RecyclerView.Adapter {

    public final ArrayList<GeneralCollections> items;
    public final ShowcaseListener listener;
    public final Context context;

    /**
     * Takes the concrete ListenerBridge, which ShowcaseCallback casts the stored listener back to.
     */
    public ShowcaseAdapter(FragmentActivity activity, ArrayList<GeneralCollections> objects, ListenerBridge listener) {
        this.items = objects;
        this.context = activity;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = androidx.datastore.preferences.protobuf.J_2.g(parent, R.layout.home_single_list_item, parent, false);
        return new ShowcaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ShowcaseViewHolder slideHolder = (ShowcaseViewHolder) holder;
        GeneralCollections item = items.get(position);

        // The entry's list is handed to the nested adapter directly, not copied.
        ArrayList<Collection2> collection = item.getGeneralCollections();

        ShowcaseCallback callback = new ShowcaseCallback(this);

        CollectionItemsMetaData collectionAdapter = new CollectionItemsMetaData(collection, 202, context, callback);
        // Orientation 0 is horizontal, so collections scroll sideways within the vertical list.
        LinearLayoutManager itemLayoutManager = new LinearLayoutManager(context, 0, false);
        slideHolder.itemsView.setLayoutManager(itemLayoutManager);
        // Setting a new adapter on each bind replaces whatever a recycled row showed before.
        slideHolder.itemsView.setAdapter(collectionAdapter);


    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public interface ShowcaseListener {


    }

    public final class ShowcaseViewHolder extends RecyclerView.ViewHolder {

        /**
         * The nested list comes from home_single_list_item, the same layout
         * CollectionSliderAdapter uses.
         */
        public final RecyclerView itemsView;

        public ShowcaseViewHolder(View itemView) {
            super(itemView);
            this.itemsView = itemView.findViewById(R.id.rec_items);
        }
    }

}
