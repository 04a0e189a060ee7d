/*
 * Shows sixteen placeholder collection cards in one of three sizes, chosen by a type code passed
 * to the constructor. The same code picks the layout in onCreateViewHolder and the sizing call in
 * onBindViewHolder, so both switches must stay in step. Small (300) and medium (200) cards use
 * square sizing with different factors, and large (100) uses card sizing with an extra value of
 * 48.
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

public final class CollectionShimmerAdapter extends RecyclerView.Adapter {

    public final int type;
    public final int itemCount;

    /**
     * type must be 300, 200 or 100; the item count is fixed at 16 regardless of type.
     */
    public CollectionShimmerAdapter(int type) {
        this.itemCount = 16;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        ViewHolder holder = null;
        // viewType is ignored; the constructor's type picks the layout, and for any other code no
        // holder is built and null is returned.
        switch (type) {
            // s = small
            case 300:
                holder = new CollectionViewHolder(
                        J_2.g(recyclerView, R.layout.small_shimmer_collection, recyclerView, false));
                break;
                // m = medium
            case 200:
                holder = new CollectionViewHolder(
                        J_2.g(recyclerView, R.layout.medium_shimmer_collection, recyclerView, false)
                );
                break;
                // l = large
            case 100:
                holder = new CollectionViewHolder(
                        J_2.g(recyclerView, R.layout.large_shimmer_collection, recyclerView, false)
                );
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        CollectionViewHolder holder = (CollectionViewHolder) viewHolder;
        CardView parent = holder.cardView;
        // Each layout from onCreateViewHolder gets its matching sizing here, for example 300 gives
        // a square with factor 5.1 and 100 gives sizeSquareCard(parent, 48, 2.0f).
        switch (type) {
            // s = small
            case 300:
                ScreenSizer.sizeViewSquare(parent, 5.1f);
                break;
            // m = medium
            case 200:
                ScreenSizer.sizeViewSquare(parent, 3.6f);
                break;
            // l = large
            case 100:
                ScreenSizer.sizeSquareCard(parent, 48, 2.0f);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    public final class CollectionViewHolder extends ViewHolder {

        public final CardView cardView;

        /**
         * Every layout is read through the same crd_collection id, so one holder class serves all
         * three sizes.
         */
        public CollectionViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.crd_collection);
        }
    }
}
