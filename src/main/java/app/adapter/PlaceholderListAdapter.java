package app.adapter;

import android.view.ViewGroup;

import java.util.List;

import app.ui.lists.CategoryViewHolder;
import app.ui.lists.MultiTypeAdapter;
import recycler.ItemViewHolder;

/**
 * The loading placeholder of a search list: count empty rows in the list's own layout (chosen by
 * mode, as in MultiTypeAdapter's category rows) while the first page loads.
 */
public final class PlaceholderListAdapter extends MultiTypeAdapter {
    public int count = 10;

    public PlaceholderListAdapter(int type) {
        super(type);
    }

    @Override
    public int getItemCount() {
        return count;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, int pos, List payloads) {
        applyCategoryLayout((CategoryViewHolder) viewHolder);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCategoryViewHolder(parent);
    }
}
