package app.shimmer;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.c0_2;

import androidx.datastore.preferences.protobuf.J_2;

import net.welretro.android.R;

import app.dialogs.ScreenSizer;

/**
 * Placeholder user collections. The caller sets the count, and a size of 0 shows no items.
 */
public final class UserCollectionShimmerAdapter extends RecyclerView.e_2 {

    public final int size;

    public UserCollectionShimmerAdapter(int size) {
        this.size = size;
    }

    @Override
    public c0_2 h(RecyclerView recyclerView, int viewType) {
        return new UserImageViewHolder(
                J_2.g(recyclerView, R.layout.dynamic_shimmer_user_collection, recyclerView, false));
    }

    /**
     * Every item uses the same 7.2f square factor, whatever its position.
     */
    @Override
    public void g(c0_2 viewHolder, int position) {
        UserImageViewHolder holder = (UserImageViewHolder) viewHolder;
        CardView cardView = holder.cardView;
        ScreenSizer.sizeViewSquare(cardView, 7.2f);
    }

    @Override
    public int a() {
        return size;
    }

    public final class UserImageViewHolder extends c0_2 {
        public final CardView cardView;

        public UserImageViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.crd_image);
        }
    }
}
