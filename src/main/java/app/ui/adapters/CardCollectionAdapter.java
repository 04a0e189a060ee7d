/*
 * Shows CategoryItem entries as cards, each with a title, an image loaded through GlideImageLoader
 * and a tap that reports the item back to the caller. The display mode given at construction picks
 * both the item layout in onCreateViewHolder and the card sizing in onBindViewHolder, so every
 * holder of one adapter has the same shape. Taps go through CollectionItemClickListener, which
 * reads this adapter's listener field at the moment of the tap.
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
import app.dialogs.ScreenSizer;
import app.ui.GlideImageLoader;
import net.welretro.android.R;
import net.welretro.android.struct.CategoryItem;

public final class CardCollectionAdapter extends RecyclerView.Adapter {
    public final OnCardCollectionClickListener listener;
    /**
     * Fixed for the adapter's life; 10, 20 and 30 each map to one layout and one sizing call
     * below.
     */
    public final int displayMode;

    public final ArrayList<CategoryItem> items;

    public final Context context;

    /**
     * The int argument is the display mode; context must be a FragmentActivity, since
     * onBindViewHolder casts it for image loading.
     */
    public CardCollectionAdapter(ArrayList<CategoryItem> arrayList, Context context, int i, OnCardCollectionClickListener onCardCollectionClickListener) {
        this.items = arrayList;
        this.context = context;
        this.listener = onCardCollectionClickListener;
        this.displayMode = i;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CardCollectionViewHolder cardCollectionViewHolder = (CardCollectionViewHolder) holder;

        final CategoryItem item = this.items.get(position);
        cardCollectionViewHolder.title.setText(item.getTitle());

        AppUtils.applyTypeface(cardCollectionViewHolder.title, item.getTitle());
        GlideImageLoader.loadImage((FragmentActivity) this.context, item.getImage(), cardCollectionViewHolder.image, null);
        // A new listener is attached on every bind, so a recycled card reports the item now at
        // this position and not the one it showed before.
        cardCollectionViewHolder.card.setOnClickListener(new CollectionItemClickListener(this, item));

        // Sizing runs on each bind, not at creation; mode 10 goes through sizeSquareCard with 48
        // and 2.0, the other two modes through sizeViewSquare with different factors.
        int mode = this.displayMode;
        if (mode == 10) {
            ScreenSizer.sizeSquareCard(cardCollectionViewHolder.card, 48, 2.0f);
        } else if (mode == 20) {
            ScreenSizer.sizeViewSquare(cardCollectionViewHolder.card, 3.6f);
        } else if (mode == 30) {
            ScreenSizer.sizeViewSquare(cardCollectionViewHolder.card, 5.1f);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (this.displayMode == 10) {
            return new CardCollectionViewHolder(androidx.datastore.preferences.protobuf.J_2.g(viewGroup, R.layout.large_collection_item, viewGroup, false));
        }
        if (this.displayMode == 20) {
            return new CardCollectionViewHolder(androidx.datastore.preferences.protobuf.J_2.g(viewGroup, R.layout.medium_collection_item, viewGroup, false));
        }
        if (this.displayMode == 30) {
            return new CardCollectionViewHolder(androidx.datastore.preferences.protobuf.J_2.g(viewGroup, R.layout.small_collection_item, viewGroup, false));
        }
        return null;
    }

    public final class CardCollectionViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final CardView card;
        public final TextView title;

        public CardCollectionViewHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.txt_collectionTitle);
            this.image = view.findViewById(R.id.img_collection);
            this.card = view.findViewById(R.id.crd_collection);
            FrameLayout coordinator = view.findViewById(R.id.coordinator);
        }
    }

    public interface OnCardCollectionClickListener {
        void onItemClick(CategoryItem item);
    }
}
