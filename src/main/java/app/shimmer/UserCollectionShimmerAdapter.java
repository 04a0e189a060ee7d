/*
 * Shows a caller-chosen number of placeholder user-collection items from one layout. Each bind
 * sizes the item's card as a square with factor 7.2 through ScreenSizer.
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

public final class UserCollectionShimmerAdapter extends RecyclerView.Adapter {

    public final int size;

    /**
     * size is returned as the item count, so 0 shows no placeholders.
     */
    public UserCollectionShimmerAdapter(int size) {
        this.size = size;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        return new UserImageViewHolder(
                J_2.g(recyclerView, R.layout.dynamic_shimmer_user_collection, recyclerView, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        UserImageViewHolder holder = (UserImageViewHolder) viewHolder;
        CardView cardView = holder.cardView;
        // Runs on every bind, so recycled items are resized before they show.
        ScreenSizer.sizeViewSquare(cardView, 7.2f);
    }

    @Override
    public int getItemCount() {
        return size;
    }

    public final class UserImageViewHolder extends ViewHolder {
        public final CardView cardView;

        /**
         * The card is looked up once per holder so that bind only has to resize it.
         */
        public UserImageViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.crd_image);
        }
    }
}
