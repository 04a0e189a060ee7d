/*
 * Shows CategoryItem entries as half-width cards, each with a title and an image loaded through
 * GlideImageLoader. A TalentClickListener attached to each row decides on tap whether to call
 * onCategoryOpen or onCategoryToggle on the CategoryListener given at construction.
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

import app.dialogs.ScreenSizer;
import app.ui.GlideImageLoader;
import net.welretro.android.R;
import net.welretro.android.struct.CategoryItem;

public final class CollectionCategoryAdapter2 extends RecyclerView.Adapter {

    public final ArrayList<CategoryItem> items;
    public final CategoryListener listener;
    /**
     * Always a FragmentActivity, since the constructor only takes one. onBindViewHolder casts it
     * back to load images.
     */
    public final Context context;

    public CollectionCategoryAdapter2(ArrayList<CategoryItem> objects, FragmentActivity activity, CategoryListener listener) {
        this.items = objects;
        this.context = activity;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = androidx.datastore.preferences.protobuf.J_2.g(parent, R.layout.collection_category_box, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        CategoryItem item = items.get(position);

        GlideImageLoader.loadImage((FragmentActivity) context, item.getImage(), categoryViewHolder.imageView, null);
        categoryViewHolder.titleView.setText(item.getTitle());
        // A new listener on each bind captures this row's item, so a recycled holder does not keep
        // a previous item's handler.
        categoryViewHolder.itemView.setOnClickListener(new TalentClickListener(this, item));

        // Sizing runs on every bind, so recycled cards get the same half-width size.
        ScreenSizer.sizeHalfWidthCard(categoryViewHolder.cardView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * TalentClickListener calls onCategoryOpen when the item reports children present and
     * onCategoryToggle otherwise. It calls neither when both children and collections are null.
     */
    public interface CategoryListener {

        void onCategoryOpen(CategoryItem item);

        void onCategoryToggle(CategoryItem item);
    }


    public final class CategoryViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;
        public final ImageView imageView;
        public final CardView cardView;


        public CategoryViewHolder(View itemView) {
            super(itemView);

            this.cardView = itemView.findViewById(R.id.crd_parent);
            this.imageView = itemView.findViewById(R.id.img_image);
            this.titleView = itemView.findViewById(R.id.txt_title);
        }
    }

}
