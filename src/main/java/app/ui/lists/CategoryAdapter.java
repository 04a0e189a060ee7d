/*
 * Turns a list of CollectionCategory into cards. A null list is replaced with an empty one, so
 * counting and binding never meet null. The same displayMode test is used twice: once to pick the
 * layout when a holder is created, and once to pick the square sizing when a card is bound. Each
 * bind sets the title and image, sizes the card, and sets a click handler that passes that
 * position's category to the listener if there is one.
 */
package app.ui.lists;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.dialogs.ScreenSizer;
import app.ui.GlideImageLoader;
import net.welretro.android.R;
import net.welretro.android.struct.CollectionCategory;

/**
 * Collection category cards of a home element. displayMode 40 gives the big cards of
 * "big_horizontal_collection_categories", 30 the small ones of "horizontal_collection_categories".
 * A tap hands the category to the listener.
 */
public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<CollectionCategory> items;
    public final FragmentActivity activity;
    public final int displayMode;
    public final CategorySelectListener listener;

    public CategoryAdapter(ArrayList<CollectionCategory> items, FragmentActivity activity, int displayMode, CategorySelectListener listener) {
        // After this line items is never null, so getItemCount needs no null check.
        this.items = items != null ? items : new ArrayList<>();
        this.activity = activity;
        this.displayMode = displayMode;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any displayMode other than 40, not only 30, gets the small layout. For example, 35 gives
        // small_collection_item.
        int layout = displayMode == 40 ? R.layout.large_collection_item : R.layout.small_collection_item;
        return new CategoryViewHolder(androidx.datastore.preferences.protobuf.J_2.g(parent, layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        CollectionCategory category = items.get(position);
        viewHolder.title.setText(category.getTitle());
        GlideImageLoader.loadImage(activity, category.getImage(), viewHolder.image, null);
        // This repeats the layout test in onCreateViewHolder, so each layout always gets its
        // matching sizing call.
        if (displayMode == 40) {
            ScreenSizer.sizeSquareCard(viewHolder.card, 48, 2.0f);
        } else {
            ScreenSizer.sizeViewSquare(viewHolder.card, 5.1f);
        }
        // The lambda captures this bind's category and replaces the handler a recycled card had.
        // If listener is null, a tap does nothing.
        viewHolder.card.setOnClickListener(view -> {
            if (listener != null) {
                listener.onCategorySelected(category);
            }
        });
    }

    /**
     * The same three ids are looked up whichever of the two layouts was inflated.
     */
    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final CardView card;
        public final TextView title;

        public CategoryViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.txt_collectionTitle);
            image = view.findViewById(R.id.img_collection);
            card = view.findViewById(R.id.crd_collection);
        }
    }
}
