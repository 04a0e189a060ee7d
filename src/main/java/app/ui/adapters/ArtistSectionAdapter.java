/*
 * Shows home-screen artist sections as home_artist_item rows. Each row has an icon, a coloured
 * title, a coloured "see all" text, a tinted arrow and a horizontal nested list of artists, all
 * styled from the section's metadata. The nested ArtistListAdapter gets a TrackCallback that wraps
 * this adapter. The see-all container gets an ArtistSeeAllClickListener, which later casts this
 * adapter's listener to HomeArtistListener to reach the home fragment.
 */
package app.ui.adapters;

import android.annotation.SuppressLint;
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
import net.welretro.android.R;
import net.welretro.android.struct.ArtistList;

public final class ArtistSectionAdapter extends RecyclerView.Adapter<ArtistSectionAdapter.ArtistSectionViewHolder>{
    public final ArrayList<ArtistList> items;
    public final FragmentActivity activity;
    /**
     * The field's type is an empty interface; the constructor only accepts a HomeArtistListener,
     * and that is what ArtistSeeAllClickListener casts it to.
     */
    public final ArtistSectionListener listener;
    public interface ArtistSectionListener{

    }

     /**
      * The list is kept by reference, not copied, so changes made by the caller must be followed
      * by a notify call on this adapter.
      */
     public ArtistSectionAdapter(FragmentActivity activity, ArrayList<ArtistList> items, HomeArtistListener listener) {
        this.items = items;
        this.activity = activity;
        this.listener = listener;
    }


    @NonNull
    @Override
    public ArtistSectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_artist_item, parent, false);
        return new ArtistSectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ArtistSectionAdapter.ArtistSectionViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ArtistList currentSection = items.get(position);
        // Icon, title, colours and show-more text all come from the section's metadata object,
        // which is fetched again for each value.
        String iconUrl = currentSection.getArtistItemsMetaData().getIcon();
        GlideImageLoader.loadImage(activity, iconUrl, holder.icon, null);
        holder.title.setText(currentSection.getArtistItemsMetaData().getTitle());
        AppUtils.setTextAndColor(holder.title, currentSection.getArtistItemsMetaData().getTitle(), currentSection.getArtistItemsMetaData().getTitleColor());
        String showMoreText = currentSection.getArtistItemsMetaData().getShowMoreText();
        String sColor = currentSection.getArtistItemsMetaData().getShowMoreColor();
        AppUtils.setTextAndColor(holder.seeAllText, showMoreText, sColor);
        // The arrow is tinted with the same show-more colour as the see-all text, so the link text
        // and its arrow always match.
        String tColor = currentSection.getArtistItemsMetaData().getShowMoreColor();
        AppUtils.tintImage(holder.showMoreArrow, tColor);
        // Each bind builds a new nested adapter and layout manager, so a recycled row never keeps
        // the artists of the section it showed before; the 2 is passed to ArtistListAdapter
        // unchanged.
        ArtistListAdapter adapter = new ArtistListAdapter(currentSection.getArtists(), activity, 2, new TrackCallback(this));
        // Horizontal and not reversed, so artists scroll sideways in list order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        holder.artistsList.setLayoutManager(linearLayoutManager);
        holder.artistsList.setAdapter(adapter);
        // The listener captures this row's section, so the see-all tap acts on the section now
        // shown.
        holder.seeAllContainer.setOnClickListener(new ArtistSeeAllClickListener(this, currentSection));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class ArtistSectionViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title, seeAllText;
        public final RecyclerView artistsList;
        public final ImageView showMoreArrow;
        public final LinearLayout seeAllContainer;
        public ArtistSectionViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img_icon);
            title = itemView.findViewById(R.id.txt_title);
            seeAllContainer = itemView.findViewById(R.id.ll_seeAllArtist);
            artistsList = itemView.findViewById(R.id.rec_artists);
            showMoreArrow = itemView.findViewById(R.id.img_showMoreArrow);
            seeAllText = itemView.findViewById(R.id.txt_seeAll);
        }
    }
}
