/*
 * Shows Artist rows in a RecyclerView whose look is fixed for the whole adapter by one view type
 * number given at construction. Creation picks the row layout from that number. Binding fills in
 * the name, loads the image through GlideImageLoader, attaches a tap handler built with this
 * adapter and sizes the card through ScreenSizer. Type 3 rows also get a long-press handler.
 */
package app.ui.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import utils.AppUtils;
import app.dialogs.ScreenSizer;
import app.ui.FavoritesCache;
import app.ui.GlideImageLoader;
import net.welretro.android.R;
import net.welretro.android.struct.Artist;

public final class ArtistListAdapter extends RecyclerView.Adapter {

    public final FragmentActivity activity;
    public final ArrayList<Artist> artists;
    public final ArtistClickListener listener;
    /**
     * Adapter-wide layout mode. 4 selects the chosen-talent layout, which shows no name text, and
     * 3 adds long-press. Values 1 to 4 each pick a sizing rule, and any other value gets the plain
     * row with no sizing.
     */
    public final int viewType;
    public final FavoritesCache config;



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view;
        // The field decides the layout, not the viewType parameter, so every row of one adapter
        // shares a layout.
        if (this.viewType == 4) {
            view = androidx.datastore.preferences.protobuf.J_2.g(parent,
                    R.layout.chosen_talent_artist, parent, false);
        } else {
            view = androidx.datastore.preferences.protobuf.J_2.g(parent,
                    R.layout.artist_item, parent, false);

        }


        return new ArtistViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return artists.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final ArtistViewHolder artistViewHolder = ((ArtistViewHolder) holder);

        final Artist item = artists.get(position);

        if(this.viewType != 4) {
            if (item.getName() == null) {
                artistViewHolder.nameView.setText("UnKnown");
            } else artistViewHolder.nameView.setText(item.getName());

            AppUtils.applyTypeface(artistViewHolder.nameView, item.getName());
        }

        // The fully qualified name picks the top-level click listener class, because the nested
        // ArtistClickListener interface shares the simple name.
        artistViewHolder.itemView.setOnClickListener(new app.ui.adapters.ArtistClickListener(artistViewHolder, this, item));
        GlideImageLoader.loadImage(activity, item.getImage(), artistViewHolder.imageView, null);

        if(this.viewType == 3){
            artistViewHolder.itemView.setOnLongClickListener(new NotifyLongClickListener(artistViewHolder, this, item));

        }

        // Example: an adapter built with type 2 inflates artist_item, shows the name and sizes the
        // card as a circle with 3.8. Type 3 gets grid sizing plus the long-press handler.
        switch (this.viewType) {
            case 1:
            case 3:
                ScreenSizer.sizeGridItem(artistViewHolder.frameView, artistViewHolder.cardView);
                break;
            case 2:
                ScreenSizer.sizeCircularLayout(artistViewHolder.frameView, artistViewHolder.cardView, 3.8f);
                break;
            case 4:
                ScreenSizer.sizeCircularLayout(artistViewHolder.frameView, artistViewHolder.cardView, 10);
                break;
        }

    }

    public final class ArtistViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final ImageView imageView;
        public final AVLoadingIndicatorView loadingView;
        public final CardView cardView;


        public final FrameLayout frameView;

        public ArtistViewHolder(View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.txt_artistTitle);
            this.imageView = itemView.findViewById(R.id.img_artist);
            this.loadingView = itemView.findViewById(R.id.progressBar);
            this.cardView = itemView.findViewById(R.id.crd_artist);
            TextView alphaView = itemView.findViewById(R.id.txt_talentChosenAlpha);
            this.frameView = itemView.findViewById(R.id.frm_artist);
        }
    }

    public ArtistListAdapter(ArrayList<Artist> objects, FragmentActivity activity,  int viewType,
                             ArtistClickListener listener) {
        this.artists = objects;
        this.activity = activity;
        this.listener = listener;
        this.viewType = viewType;
        this.config = FavoritesCache.getInstance();
    }

    public interface ArtistClickListener {
        void onArtistClick(Artist artist);
    }
}
