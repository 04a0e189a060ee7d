/*
 * Shows twelve placeholder search results that alternate track and artist rows. Each label in
 * items is turned into a view type by getItemViewType: track becomes 1 and artist becomes 3.
 * onCreateViewHolder uses that type to pick a layout and holder class, and onBindViewHolder uses
 * it to pick the sizing call. All three methods must agree on the numbers 1 and 3.
 */
package app.shimmer;

import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import androidx.datastore.preferences.protobuf.J_2;

import java.util.ArrayList;

import net.welretro.android.R;

import app.dialogs.ScreenSizer;

public final class SearchResultShimmerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ArrayList<String> items = new ArrayList<>();

    /**
     * Six passes each add a track then an artist, giving 12 items with tracks at even positions
     * and artists at odd ones.
     */
    public SearchResultShimmerAdapter() {
        for (int i = 0; i < 6; i++) {
            items.add("track");
            items.add("artist");
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        ViewHolder holder = null;
        // Only types 1 and 3 build a holder; any other type returns null.
        switch (viewType) {
            case 1:
                holder = new TrackResultViewHolder(
                        J_2.g(recyclerView, R.layout.all_search_result_track_shimmer, recyclerView, false));
                break;
            case 3:
                holder = new ArtistResultViewHolder(
                        J_2.g(recyclerView, R.layout.all_search_result_artist_shimmer, recyclerView, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the position; RecyclerView creates holders by that
        // same type, so each cast matches. For example, position 5 is artist, giving type 3 and
        // sizeCard(parent, 5.6f).
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 1:
                CardView imageParent = ((TrackResultViewHolder) holder).cardView;
                ScreenSizer.sizeViewSquare(imageParent, 5.6f);
                break;
            case 3:
                CardView parent = ((ArtistResultViewHolder) holder).cardView;
                ScreenSizer.sizeCard(parent, 5.6f);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Unknown labels map to 0, which no other method handles; the constructor only adds track
        // and artist.
        switch (items.get(position)) {
            case "artist":
                return 3;
            case "track":
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class TrackResultViewHolder extends RecyclerView.ViewHolder {

        public final CardView cardView;

        /**
         * Each result layout names its card differently (crd_trackImage here, crd_image for
         * artists), so each layout needs its own holder.
         */
        public TrackResultViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.crd_trackImage);
        }
    }

    public final class ArtistResultViewHolder extends RecyclerView.ViewHolder {

        public final CardView cardView;

        public ArtistResultViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.crd_image);
        }
    }
}
