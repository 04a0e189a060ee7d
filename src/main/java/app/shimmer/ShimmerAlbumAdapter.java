/*
 * Shows fifteen placeholder album items from one layout. Each bind sizes the album card and both
 * stroke frames as squares with the same factor of 7.5 through ScreenSizer.
 */
package app.shimmer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import androidx.datastore.preferences.protobuf.J_2;

import net.welretro.android.R;

import app.dialogs.ScreenSizer;

public final class ShimmerAlbumAdapter extends RecyclerView.Adapter {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlbumViewHolder(J_2.g(parent, R.layout.dynamic_shimmer_album, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AlbumViewHolder viewHolder = (AlbumViewHolder) holder;
        // All three views get the same factor so the stroke frames keep the card's size; changing
        // one factor alone would make them differ.
        ScreenSizer.sizeViewSquare(viewHolder.cardView, 7.5f);
        ScreenSizer.sizeViewSquare(viewHolder.strokeDown, 7.5f);
        ScreenSizer.sizeViewSquare(viewHolder.strokeUp, 7.5f);
    }

    @Override
    public int getItemCount() {
        // Fixed at fifteen placeholders.
        return 15;
    }

    public final class AlbumViewHolder extends ViewHolder {

        public final CardView      cardView;

        public final FrameLayout strokeUp;
        public final FrameLayout strokeDown;

        /**
         * The card and both stroke frames are found once per holder so that each bind only resizes
         * them.
         */
        public AlbumViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.crd_album);
            strokeUp = itemView.findViewById(R.id.frm_strokeUp);
            strokeDown = itemView.findViewById(R.id.frm_strokeDown);
        }
    }
}
