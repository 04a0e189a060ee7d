/*
 * Fills a list with fifteen placeholder artist items that all use one layout, whatever the view
 * type. On each bind, the type given to the constructor decides how the item's image frame and
 * card are sized through ScreenSizer. Type 1 uses grid sizing and type 2 circular sizing. Any
 * other type leaves the views at their layout size.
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

public final class ArtistShimmerAdapter  extends RecyclerView.Adapter {

    public final int itemCount;
    public final int type;

    /**
     * The item count is fixed at 15 for every type; only the sizing mode is chosen by the caller.
     */
    public ArtistShimmerAdapter(int type) {
        this.itemCount = 15;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        return new ArtistViewHolder(
                J_2.g(recyclerView, R.layout.dynamic_shimmer_artist, recyclerView, false)
        );
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
       // The cast holds because onCreateViewHolder only ever returns ArtistViewHolder.
       ArtistViewHolder holder = (ArtistViewHolder) viewHolder;
       CardView cardView = holder.cardView;
       FrameLayout parent = holder.imageParent;
       // Sizing runs on every bind, so a recycled holder is sized again for the current type.
       switch (type) {
           // grid
           case 1:
               ScreenSizer.sizeGridItem(parent, cardView);
               break;
               // circular
           case 2:
               ScreenSizer.sizeCircularLayout(parent, cardView, 3.8f);
               break;
       }
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    public final class ArtistViewHolder extends ViewHolder {
        public final CardView      cardView;
        public final FrameLayout   imageParent;

        /**
         * Both views are looked up once here so that binding does not search the item tree each
         * time.
         */
        public ArtistViewHolder(View itemView) {
            super(itemView);
            this.cardView       = itemView.findViewById(R.id.crd_artistShimmer);
            this.imageParent    = itemView.findViewById(R.id.frm_imageParent);
        }
    }
}
