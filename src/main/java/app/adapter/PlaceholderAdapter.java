/*
 * Shows count placeholder rows built from one fixed layout, each bound through the inherited
 * applyCategoryLayout as a CategoryViewHolder, ignoring position and payloads. The superclass is
 * the MultiTypeAdapter from app.ui.lists, because the single-type import takes precedence over the
 * class of the same name in this package.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.datastore.preferences.protobuf.J_2;

import java.util.List;

import recycler.ItemViewHolder;
import app.ui.lists.MultiTypeAdapter;
import app.ui.lists.CategoryViewHolder;

public final class PlaceholderAdapter extends MultiTypeAdapter {
    public int count;

    public PlaceholderAdapter(int i) {
        super(i);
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

    @Override
    public CategoryViewHolder createCategoryViewHolder(ViewGroup parent) {
        View view = J_2.g(parent, 2131558543, parent, false);
        return new CategoryViewHolder(view);
    }
}
