/*
 * RecyclerView binds each position by taking that Collection2 from the list, writing its title,
 * starting an image load into the card and setting a click listener that reports that collection.
 * There is one view type, so every position inflates the same card layout into a CardHolder, whose
 * views are looked up once and reused across rebinds. The adapter shows the list it was given, so
 * the row's owner must notify the adapter after changing that list.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.ui.GlideImageLoader;
import net.welretro.android.R;
import net.welretro.android.struct.Collection2;

/**
 * One row of general collections (ShowcaseAdapter's inner list): each collection a card with its
 * title and image; a tapped card goes to the listener.
 */
public final class CollectionItemsMetaData extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<Collection2> collections;
    /** The size code the row passes (202); every card takes the medium collection layout. */
    public final int displayMode;
    public final Context context;
    public final Listener listener;

    /**
     * Stores the caller's list itself rather than a copy, so later edits to it are what the row
     * shows after a notify.
     */
    public CollectionItemsMetaData(ArrayList<Collection2> collections, int displayMode, Context context, Listener listener) {
        this.collections = collections;
        this.displayMode = displayMode;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: every position gets the same card holder.
        return new CardHolder(androidx.datastore.preferences.protobuf.J_2.g(parent, R.layout.medium_collection_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CardHolder cardHolder = (CardHolder) holder;
        // Captured as final so the click reports the collection bound here; when a recycled holder
        // is bound again it gets a new listener with the new item.
        final Collection2 item = collections.get(position);
        cardHolder.title.setText(item.getTitle());
        GlideImageLoader.loadImage(context, item.getImage(), cardHolder.image, null);
        cardHolder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCollectionSelected(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Follows the list's size; an empty list gives a row with no cards.
        return collections.size();
    }

    /**
     * Receives the collection whose card was tapped.
     */
    public interface Listener {
        void onCollectionSelected(Collection2 collection);
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter.
     */
    public final class CardHolder extends RecyclerView.ViewHolder {
        public final CardView card;
        public final TextView title;
        public final ImageView image;

        public CardHolder(View view) {
            super(view);
            card = view.findViewById(R.id.crd_collection);
            title = view.findViewById(R.id.txt_collectionTitle);
            image = view.findViewById(R.id.img_collection);
        }
    }
}
