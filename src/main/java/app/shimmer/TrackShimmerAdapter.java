/*
 * Shows fifteen placeholder tracks whose layout and card sizing both depend on the tracksType
 * string. onCreateViewHolder gives separate layouts only to the exclusive and horizontal types.
 * onBindViewHolder gives each known type a square factor for the track card. The exclusive type
 * also sizes the artist card, and an unrecognised type gets no sizing at all.
 */
package app.shimmer;

import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import androidx.datastore.preferences.protobuf.J_2;

import net.welretro.android.R;

import app.dialogs.ScreenSizer;

// the tracksType string picks the track item layout & the size of its cards
// any type without its own layout uses the track item of the dynamic shimmer layout
public final class TrackShimmerAdapter extends RecyclerView.Adapter {

    public final String tracksType;

    /**
     * tracksType must not be null, because a Java switch on a null String throws
     * NullPointerException in both create and bind.
     */
    public TrackShimmerAdapter(String tracksType) {
        this.tracksType = tracksType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        ViewHolder holder = null;
        // The default label is written first, but a string switch still tries every case label
        // before falling back to it.
        switch (tracksType) {
            default:
                holder = new TrackViewHolder(
                        J_2.g(recyclerView, R.layout.dynamic_shimmer_track, recyclerView, false));
                break;
            case "exclusiveTracksType":
                holder = new TrackViewHolder(J_2.g(
                        recyclerView, R.layout.exclusive_track_item_shimmer, recyclerView, false));
                break;
            case "horizontalTracksType":
                holder = new TrackViewHolder(J_2.g(
                        recyclerView, R.layout.horizontal_track_shimmer, recyclerView, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        TrackViewHolder holder = (TrackViewHolder) viewHolder;
        switch (tracksType) {
            // Only this type sizes artistCard, with sizeCard(holder.artistCard, 10); the track
            // card here uses factor 3.5.
            case "exclusiveTracksType":
                ScreenSizer.sizeViewSquare(holder.trackCard, 3.5f);
                ScreenSizer.sizeCard(holder.artistCard, 10);
                break;
            // A factor of 4 here, while collection, artist, player and default use 7.2 and search
            // uses 7.5.
            case "horizontalTracksType":
                ScreenSizer.sizeViewSquare(holder.trackCard, 4);
                break;
            case "collectionTracksType":
                ScreenSizer.sizeViewSquare(holder.trackCard, 7.2f);
                break;
            case "searchTracksType":
                ScreenSizer.sizeViewSquare(holder.trackCard, 7.5f);
                break;
            case "artistTracksType":
                ScreenSizer.sizeViewSquare(holder.trackCard, 7.2f);
                break;
            case "playerTracksType":
                ScreenSizer.sizeViewSquare(holder.trackCard, 7.2f);
                break;
            case "defaultTracksType":
                ScreenSizer.sizeViewSquare(holder.trackCard, 7.2f);
        }
    }

    @Override
    public int getItemCount() {
        // Every type shows fifteen placeholders.
        return 15;
    }

    public final class TrackViewHolder extends ViewHolder {
        public final CardView trackCard;
        public final CardView artistCard;

        /**
         * artistCard is looked up for every layout but is only used by the exclusive type during
         * bind.
         */
        public TrackViewHolder(View itemView) {
            super(itemView);
            trackCard = itemView.findViewById(R.id.crd_track);
            artistCard = itemView.findViewById(R.id.crd_artist);
        }
    }
}
