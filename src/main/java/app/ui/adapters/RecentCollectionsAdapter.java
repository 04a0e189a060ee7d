/*
 * Shows recently used collections as image cards with a title and opens one through
 * RecentCollectionClickListener when its row is tapped. Card size depends on how many collections
 * the list holds, so the factor is chosen again on each bind from the current list size. The
 * context arrives as a FragmentActivity and goes straight to image loading without a cast.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import utils.AppUtils;
import app.dialogs.ScreenSizer;
import app.ui.GlideImageLoader;
import net.welretro.android.R;
import net.welretro.android.struct.CollectionSummary;

public final class RecentCollectionsAdapter extends RecyclerView.Adapter {
    public final Context context;

    /**
     * Holds the caller's list as passed in; its size drives both getItemCount and the sizing rule.
     */
    public final List<CollectionSummary> collections;

    public final OnRecentCollectionClickListener listener;

    /**
     * The listener must be an o5.RecentCollectionScreenListener because RecentCollectionClickListener casts to that type.
     */
    public RecentCollectionsAdapter(ArrayList<CollectionSummary> arrayList, FragmentActivity activity, o5.RecentCollectionScreenListener recentListener) {
        this.collections = arrayList;
        this.context = activity;
        this.listener = recentListener;
    }

    @Override
    public int getItemCount() {
        return this.collections.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecentCollectionViewHolder recentCollectionViewHolder = (RecentCollectionViewHolder) holder;
        final CollectionSummary item = this.collections.get(position);

        // More than two collections use 2.18 instead of 2.0: three items take 2.18, while one or
        // two take 2.0. Cards bound earlier keep their size until they are bound again.
        if (this.collections.size() > 2) {
            ScreenSizer.sizeSquareCard(recentCollectionViewHolder.card, 56, 2.18f);
        } else {
            ScreenSizer.sizeSquareCard(recentCollectionViewHolder.card, 56, 2.0f);
        }

        String image = item.getImage();
        GlideImageLoader.loadImage(this.context, image, recentCollectionViewHolder.image, null);
        // The whole item view takes the tap, not just the card, and the listener is rebuilt on
        // each bind for the item now at this position.
        recentCollectionViewHolder.itemView.setOnClickListener(new RecentCollectionClickListener(this, item));
        AppUtils.setTextIfNotNull(recentCollectionViewHolder.title, item.getTitle());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new RecentCollectionViewHolder(androidx.datastore.preferences.protobuf.J_2.g(viewGroup, R.layout.my_welretro_recently_collections_layout, viewGroup, false));
    }

    public final class RecentCollectionViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public final CardView card;

        public final TextView title;

        public RecentCollectionViewHolder(View view) {
            super(view);

            this.card = (CardView) view.findViewById(R.id.crd_recentlyListenTracks);
            this.image = (ImageView) view.findViewById(R.id.img_recentlyListenTracks);
            this.title = (TextView) view.findViewById(R.id.txt_title);
        }
    }

    public interface OnRecentCollectionClickListener {
    }
}
