/*
 * Binds a vertical list of collection categories, where each row holds a background image, a
 * nested horizontal RecyclerView of that category's cards and a gradient frame. onBindViewHolder
 * builds a fresh CardCollectionAdapter for the row each time, with a CollectionItemListener
 * pointing back at this adapter. Card clicks travel from that listener through this adapter's
 * listener field, so the wiring of CategoryListener decides where navigation ends up. The frame
 * gradient alternates with row parity.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.welretro.android.R;
import net.welretro.android.struct.CollectionCategories;
import utils.AppUtils;
import app.ui.GlideImageLoader;

public final class CollectionCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<CollectionCategories> categories;
    public final Context context;
    /**
     * Only stored here; CollectionItemListener reads it and casts it, so the methodless
     * CategoryListener type says nothing about what must actually be passed.
     */
    public final CategoryListener listener;

    /**
     * categories is a raw list whose elements must be CollectionCategories. The listener must stay
     * an OwnerCallback, because CollectionItemListener casts it back.
     */
    public CollectionCategoryAdapter(FragmentActivity activity,
                                     ArrayList categories,
                                     CategoryListener listener) {
        this.categories = categories;
        this.context = activity;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder vh = (CategoryViewHolder) holder;
        CollectionCategories category = categories.get(position);

        
        // The cast back to FragmentActivity holds because the constructor only accepts a
        // FragmentActivity for context.
        GlideImageLoader.loadImage(
                (FragmentActivity) context,
                category.getCollectionCategoryItemsMetaData().getBackground(),
                vh.iconView,
                null
        );
        // A new nested adapter and click listener are built on every bind, so a recycled row never
        // keeps the previous category's cards; the value 30 is passed through unchanged.
        CardCollectionAdapter adapter =
                new CardCollectionAdapter(
                        category.getCollectionCategories(),
                        context,
                        30,
                        new CollectionItemListener(this)
                );
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the cards scroll sideways inside the
        // vertically scrolling category list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(vh.listView.getContext(), 0, false);
        vh.listView.setLayoutManager(layoutManager);
        // Even positions get the first gradient and odd ones the second: rows 0 and 2 use
        // round_gradiant_persian_collection_home, rows 1 and 3 use
        // round_gradiant_global_collection_home.
        vh.listView.setAdapter(adapter);        if (position % 2 == 0) {
            AppUtils.setBackgroundIf(vh.frame, R.drawable.round_gradiant_persian_collection_home, true);
        } else {
            AppUtils.setBackgroundIf(vh.frame, R.drawable.round_gradiant_global_collection_home, true);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same holder type, so viewType is ignored; the view returned by J_2.g
        // for home_collection_category_item is wrapped as a CategoryViewHolder.
        return new CategoryViewHolder(
                androidx.datastore.preferences.protobuf.J_2.g(
                        parent,
                        R.layout.home_collection_category_item,
                        parent,
                        false
                )
        );
    }

    /**
     * Declares no methods; the adapter never calls it, and any object passed in is only read back
     * by CollectionItemListener.
     */
    public interface CategoryListener {
        
    }

    /**
     * The row layout must contain img_icon, rec_collectionCategory and frm_parent; a missing id
     * leaves the field null and the first bind throws.
     */
    public final class CategoryViewHolder extends RecyclerView.ViewHolder {

        public final ImageView iconView;

        public final RecyclerView listView;
        public final FrameLayout frame;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.img_icon);
            listView = itemView.findViewById(R.id.rec_collectionCategory);
            frame = itemView.findViewById(R.id.frm_parent);
        }        
    }

}
