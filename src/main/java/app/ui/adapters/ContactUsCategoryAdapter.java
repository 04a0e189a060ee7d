/*
 * Shows a list of IdTitle categories in a RecyclerView. Each row displays the item's title, and
 * its container gets a TitleClickListener built from this adapter and that item. The adapter keeps
 * the caller's list object itself, so rows follow whatever that list holds when the RecyclerView
 * asks.
 */
package app.ui.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.welretro.android.R;
import net.welretro.android.struct.IdTitle;
import sheets.ContactCategoryListener;

public final class ContactUsCategoryAdapter extends RecyclerView.Adapter {
    public final ArrayList<IdTitle> categories;
    public final CategoryListener listener;

    /**
     * Stores the given list and listener by reference; later changes to the list show only after
     * the RecyclerView is notified.
     */
    public ContactUsCategoryAdapter(ArrayList categories, ContactCategoryListener listener) {
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return categories.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the contact_us_category layout, and each holder is a CategoryViewHolder.
        View itemView = androidx.datastore.preferences.protobuf.J_2.g(parent, R.layout.contact_us_category, parent, false);
        return new CategoryViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only ever returns CategoryViewHolder.
        final CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        final IdTitle item = categories.get(position);
        final String itemTitle = item.getItemTitle();
        // set data for selections
        categoryViewHolder.titleText.setText(itemTitle);

        // listener
        categoryViewHolder.parentLayout.setOnClickListener(new TitleClickListener(this, item));
    }

    public interface CategoryListener {

    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout parentLayout;
        public final TextView titleText;

        /**
         * Looks up the clickable container and the title text once per holder, so binding only
         * sets text and a listener.
         */
        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            parentLayout = itemView.findViewById(R.id.ll_parent);
            titleText = itemView.findViewById(R.id.txt_special_title);
        }
    }
}
