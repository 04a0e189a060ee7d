/*
 * Shows home-screen track sections as home_track_item rows. Each row has an icon, a coloured
 * title, a coloured see-all text, a tinted arrow and a horizontal nested list of tracks, all
 * styled from the section's metadata. The metadata's tracks URL, language and type are packed into
 * SearchParams and handed, with this adapter, to a ChildItemCallback for the nested
 * TrackListAdapter. The see-all container gets a TrackSeeAllClickListener, which casts this
 * adapter's listener to PlanCallbackWrapper to reach the home fragment.
 */
package app.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import utils.AppUtils;
import app.ui.GlideImageLoader;
import app.model.SearchParams;
import net.welretro.android.R;
import net.welretro.android.struct.TrackItems;

public final class TrackSectionAdapter extends RecyclerView.Adapter<TrackSectionAdapter.TrackSectionViewHolder> {
    public final ArrayList<TrackItems> items;
    /**
     * Declared as Context, but the constructor only accepts a FragmentActivity, so the cast back
     * in onBindViewHolder always holds.
     */
    public final Context context;
    /**
     * Only ever set from a PlanCallbackWrapper, which is the type TrackSeeAllClickListener casts
     * it to.
     */
    public final TrackSectionListener listener;

    public interface TrackSectionListener {
    }

    /**
     * The list is kept by reference, not copied, so changes made by the caller must be followed by
     * a notify call on this adapter.
     */
    public TrackSectionAdapter(FragmentActivity context, ArrayList<TrackItems> items, PlanCallbackWrapper listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public TrackSectionAdapter.TrackSectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_track_item, parent, false);
        return new TrackSectionAdapter.TrackSectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TrackSectionAdapter.TrackSectionViewHolder holder, @SuppressLint("RecyclerView") int position) {
        TrackItems currentSection = items.get(position);
        FragmentActivity fa = (FragmentActivity) context;
        GlideImageLoader.loadImage(fa, currentSection.getTrackItemsMetaData().getIcon(), holder.icon, null);
        holder.title.setText(currentSection.getTrackItemsMetaData().getTitle());
        AppUtils.setTextAndColor(holder.title, currentSection.getTrackItemsMetaData().getTitle(), currentSection.getTrackItemsMetaData().getTitleColor());
        String showMoreText = currentSection.getTrackItemsMetaData().getShowMoreText();
        String sColor = currentSection.getTrackItemsMetaData().getShowMoreColor();
        AppUtils.setTextAndColor(holder.seeAllText, showMoreText, sColor);
        String tColor = currentSection.getTrackItemsMetaData().getShowMoreColor();
        // The arrow is tinted with the same show-more colour as the see-all text.
        AppUtils.tintImage(holder.showMoreArrow, tColor);
        String tracksType = currentSection.getTrackItemsMetaData().getTracksType();
        String tracksUrl = currentSection.getTrackItemsMetaData().getTracksUrl();
        String tracksLanguage = currentSection.getTrackItemsMetaData().getTracksLanguage();
        // The values are read as type, URL, language but are passed to SearchParams in the order
        // URL, language, type.
        SearchParams params = new SearchParams(tracksUrl, tracksLanguage, tracksType);
        // Each bind builds a new nested adapter and layout manager, so a recycled row shows only
        // this section's tracks and uses this section's search parameters.
        TrackListAdapter adapter = new TrackListAdapter(currentSection.getTracks(), context, new ChildItemCallback(this, params));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        holder.tracksList.setLayoutManager(linearLayoutManager);
        holder.tracksList.setAdapter(adapter);
        // The listener captures this row's section, so the see-all tap acts on the section now
        // shown.
        holder.seeAllContainer.setOnClickListener(new TrackSeeAllClickListener(this, currentSection));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class TrackSectionViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;
        public final TextView seeAllText;
        public final RecyclerView tracksList;
        public final ImageView showMoreArrow;
        public final LinearLayout seeAllContainer;

        public TrackSectionViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img_icon);
            title = itemView.findViewById(R.id.txt_title);
            seeAllContainer = itemView.findViewById(R.id.ll_seeAllTrack);
            tracksList = itemView.findViewById(R.id.rec_tracks);
            showMoreArrow = itemView.findViewById(R.id.img_showMoreArrow);
            seeAllText = itemView.findViewById(R.id.txt_seeAll);
        }
    }
}
