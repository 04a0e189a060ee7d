/*
 * Binds CollectionSummary entries to cards with a title, an image and an optional badge for
 * updated tracks, and forwards taps through AlbumItemClickListener2. A display mode fixed at
 * construction selects the layout and the sizing, as in the category adapter, but here the modes
 * are 100, 200 and 300 and the constructor takes the mode before the context. Whether the badge
 * appears depends on both the item's updated flag and the mode.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import utils.AppUtils;
import app.ui.GlideImageLoader;
import app.dialogs.ScreenSizer;
import net.welretro.android.R;
import net.welretro.android.struct.CollectionSummary;

public final class CollectionAdapter extends RecyclerView.Adapter {
    public final int displayMode;
    public final OnCollectionClickListener listener;
    public final Context context;

    public final ArrayList<CollectionSummary> collections;

    /**
     * Context must be a FragmentActivity because each bind casts it before handing it to
     * GlideImageLoader.
     */
    public CollectionAdapter(ArrayList<CollectionSummary> arrayList, int i, Context context, OnCollectionClickListener onCollectionClickListener) {
        this.collections = arrayList;
        this.context = context;
        this.listener = onCollectionClickListener;
        this.displayMode = i;
    }

    @Override
    public int getItemCount() {
        return this.collections.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CollectionViewHolder collectionViewHolder = (CollectionViewHolder) holder;
        final CollectionSummary item = this.collections.get(position);
        collectionViewHolder.title.setText(item.getTitle());
        AppUtils.applyTypeface(collectionViewHolder.title, item.getTitle());
        GlideImageLoader.loadImage((FragmentActivity) this.context, item.getImage(), collectionViewHolder.image, null);
        collectionViewHolder.card.setOnClickListener(new AlbumItemClickListener2(this, item));

        // For an updated item the bind shows the badge only in modes 100 and 200; its text is the
        // updated track count, a space and a fixed suffix.
        if (item.isUpdated()) {
            int mode = this.displayMode;
            if (mode == 200 || mode == 100) {
                collectionViewHolder.updatedCount.setVisibility(View.VISIBLE);
                collectionViewHolder.updatedCount.setText(item.getUpdatedTracks() + " \u062c\u062f\u06cc\u062f");
            }
        } else {
            // Items that are not updated hide the badge with GONE, so a holder recycled from an
            // updated item keeps neither its old count nor its space.
            collectionViewHolder.updatedCount.setVisibility(View.GONE);
        }

        // Sizing is applied again on every bind, so a recycled card always takes the size of this
        // adapter's mode.
        int mode = this.displayMode;
        if (mode == 100) {
            ScreenSizer.sizeSquareCard(collectionViewHolder.card, 48, 2.0f);
        } else if (mode == 200) {
            ScreenSizer.sizeViewSquare(collectionViewHolder.card, 3.6f);
        } else if (mode == 300) {
            ScreenSizer.sizeViewSquare(collectionViewHolder.card, 4.0f);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The layout per mode matches the category adapter: 100 uses the large item layout, 200
        // the medium one, 300 the small one.
        if (this.displayMode == 100) {
            return new CollectionViewHolder(androidx.datastore.preferences.protobuf.J_2.g(viewGroup, R.layout.large_collection_item, viewGroup, false));
        }
        if (this.displayMode == 200) {
            return new CollectionViewHolder(androidx.datastore.preferences.protobuf.J_2.g(viewGroup, R.layout.medium_collection_item, viewGroup, false));
        }
        if (this.displayMode == 300) {
            return new CollectionViewHolder(androidx.datastore.preferences.protobuf.J_2.g(viewGroup, R.layout.small_collection_item, viewGroup, false));
        }
        return null;
    }

    public final class CollectionViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView updatedCount;
        public final CardView card;
        public final TextView title;

        public CollectionViewHolder(View view) {
            super(view);

            TextView specialTitle = view.findViewById(R.id.txt_special_title);
            this.title = view.findViewById(R.id.txt_collectionTitle);
            FrameLayout rootBackground = view.findViewById(R.id.frm_rootBackground);
            this.card = view.findViewById(R.id.crd_collection);
            this.image = view.findViewById(R.id.img_collection);
            // Looked up in every layout, but the bind makes it visible only for updated items in
            // modes 100 and 200.
            this.updatedCount = view.findViewById(R.id.txt_updatedCount);
        }
    }

    public interface OnCollectionClickListener {
        void onItemClick(CollectionSummary collection);
    }
}
