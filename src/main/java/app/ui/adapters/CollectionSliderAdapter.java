/*
 * Renders each ExclusiveSection as a row that holds its own horizontal RecyclerView of tracks.
 * Every bind builds a fresh TrackListAdapter for the section's tracks. It also builds an
 * ArtistSliderCallback carrying SearchParams made from the section's metadata, so a track tap
 * carries the section's subtitle and title on to playback.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.model.SearchParams;
import net.welretro.android.R;
import net.welretro.android.struct.ExclusiveSection;
import net.welretro.android.struct.Track;

public final class CollectionSliderAdapter extends RecyclerView.Adapter {

    public final ArrayList<ExclusiveSection> items;
    public final CollectionSliderListener listener;
    public final Context context;

    /**
     * The parameter is the concrete CollectionSliderCallback even though the field holds the
     * interface, because ArtistSliderCallback casts the field back to it.
     */
    public CollectionSliderAdapter(FragmentActivity activity, ArrayList<ExclusiveSection> objects, CollectionSliderCallback listener) {
        this.items = objects;
        this.context = activity;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = androidx.datastore.preferences.protobuf.J_2.g(parent, R.layout.home_single_list_item, parent, false);
        return new CollectionSliderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        CollectionSliderViewHolder slideHolder = (CollectionSliderViewHolder) holder;
        ExclusiveSection item = items.get(position);
        // The tracks are copied into a new list, so the nested adapter never holds the section's
        // own list.
        ArrayList<Track> track = new ArrayList<>();
        String header = "";
        String displayName = "";
        // A section with null tracks gets an empty list and empty strings. When tracks are
        // present, the metadata must be non-null, since its title and subtitle are read.
        if (item.getTracks() != null) {
            track.addAll(item.getTracks());
            header = item.getExclusiveTrackItemsMetaData().getTitle();
            displayName = item.getExclusiveTrackItemsMetaData().getSubtitle();
        }

        SearchParams config = new SearchParams(displayName, "", header);

        ArtistSliderCallback callback = new ArtistSliderCallback(this, config);

        final TrackListAdapter adapter = new TrackListAdapter(track, context, callback);
        // Orientation 0 is horizontal, so tracks scroll sideways inside the vertical list of
        // sections.
        LinearLayoutManager itemLayoutManager = new LinearLayoutManager(context, 0, false);
        slideHolder.itemsView.setLayoutManager(itemLayoutManager);
        slideHolder.itemsView.setAdapter(adapter);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public interface CollectionSliderListener {

    }

    public final class CollectionSliderViewHolder extends RecyclerView.ViewHolder {

        public final RecyclerView itemsView;


        public CollectionSliderViewHolder(View itemView) {
            super(itemView);
            this.itemsView = itemView.findViewById(R.id.rec_items);


        }
    }


}
