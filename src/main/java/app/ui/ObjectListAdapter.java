/*
 * Keeps a caller-owned item list and its RecyclerView adapter in step. Items are added at the top
 * or removed with matching notify calls, and an optional empty-state view is shown only when the
 * list is empty. Subclasses must override findItemIndex to return the item's index or -1; the base
 * version throws NullPointerException. items is the caller's list itself, so changes made
 * elsewhere need their own notify calls.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ObjectListAdapter {
    public final View view;
    public final RecyclerView.Adapter adapter;
    public final ArrayList<Object> items;

    public ObjectListAdapter(
            @Nullable LinearLayout emptyLayout,
            @NonNull RecyclerView.Adapter adapter,
            @NonNull ArrayList items) {
        this.view = emptyLayout;
        this.adapter = adapter;
        this.items = items;
    }

    public final void addItemToTop(Object itemObject) {
        int itemIndex = findItemIndex(itemObject);
        // An item already present is neither duplicated nor moved; it goes to onItemChanged, which
        // does nothing in this class.
        boolean isItemExists = itemIndex != -1;

        if (!isItemExists) {
            items.add(0, itemObject);
            adapter.notifyItemInserted(0);
            if (view != null) {
                // Right after an insert the list holds at least one item, so this branch always
                // hides the empty view.
                if (items.isEmpty()) view.setVisibility(View.VISIBLE);
                else view.setVisibility(View.GONE);
            }
        } else {
            onItemChanged(itemObject);
        }
    }

    public final void updateItem(Object object, boolean shouldBeAdded) {
        if (shouldBeAdded) addItemToTop(object);
        else {
            boolean isItemExists = findItemIndex(object) != -1;
            if (isItemExists) {
                int index = findItemIndex(object);
                items.remove(index);
                adapter.notifyItemRemoved(index);
                adapter.notifyItemRangeChanged(index, items.size());
                if (view != null) {
                    // After a removal the empty view shows only if that was the last item, for
                    // example going from one item to zero.
                    if (items.isEmpty()) view.setVisibility(View.VISIBLE);
                    else view.setVisibility(View.GONE);
                }
            }
        }
    }

    // Every subclass supplies its own lookup.
    public int findItemIndex(Object obj) {
        throw null;
    }

    public void onItemChanged(Object newObject) {
    }
}
