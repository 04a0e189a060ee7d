/*
 * Base for lists shown in a RecyclerView. Subclasses set items, adapter and an optional empty view
 * and decide identity through findIndex; addItem and removeItem keep the list, the adapter
 * notifications and the empty view in step. The fields are typed loosely, but those two methods
 * cast items to ArrayList, adapter to RecyclerView.Adapter and emptyView to View, so they need
 * those types.
 */
package app.ui;

import android.os.Parcelable;
import android.view.View;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import recycler.ItemAdapter;

public abstract class SelectableList {
    public Collection items;
    public Object emptyView;
    public Object adapter;

    public SelectableList() {
    }

    public abstract void clear();

    public abstract Object getItem(int i, int j);

    public abstract Map getIndexMap();

    public abstract int size();

    public abstract int indexOf(Object obj);

    public abstract int lastIndexOf(Object obj);

    public abstract void replace(Object obj3, Object obj4);

    public abstract void removeAt(int index);

    public abstract Object setAt(int index, Object item);

    /**
     * No-op by default, so adding an item that is already in the list changes nothing unless a
     * subclass overrides this.
     */
    public void onItemChanged(Object item) {
    }

    /**
     * Sets match when they are the same object, or have equal size and one contains all of the
     * other: {1,2} and {2,1} match, {1} and {1,2} do not. A NullPointerException or
     * ClassCastException from the check counts as no match.
     */
    public static boolean setEquals(Set set, Object item) {
        if (set == item) {
            return true;
        } else {
            if (item instanceof Set) {
                Set otherSet = (Set) item;
                try {
                    int size = set.size();
                    if (size == otherSet.size() && set.containsAll(otherSet)) {
                        return true;
                    }
                } catch (NullPointerException | ClassCastException ex) {
                }
            }
            return false;
        }
    }

    public abstract int findIndex(Object item);

    /**
     * Entries are removed through the key-set iterator, which removes them from the map, and the
     * result says whether the size changed: keys a, b, c with a collection holding a leave only a
     * and return true.
     */
    public static boolean retainMapKeys(Map map, Collection item) {
        int size = map.size();
        Iterator<Object> iter = map.keySet().iterator();
        while (iter.hasNext()) {
            if (!item.contains(iter.next())) {
                iter.remove();
            }
        }
        return size != map.size();
    }

    /**
     * Fills like Collection.toArray(T[]): a too-short array is replaced by a new one of the same
     * component type, and in a longer one the slot just after the last item is set to null.
     */
    public Object[] toArrayOf(int i, Object[] array) {
        int size = size();
        if (array.length < size) {
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
        }
        for (int j = 0; j < size; j++) {
            array[j] = getItem(j, i);
        }
        if (array.length > size) {
            array[size] = null;
        }
        return array;
    }

    public void addItem(Object item) {
        findIndex(item);
        // An entry already present is refreshed through onItemChanged instead of being inserted
        // twice; a new one goes to position 0.
        if (findIndex(item) != -1) {
            onItemChanged(item);
            return;
        }
        ((ArrayList)items).add(0, item);
        ((androidx.recyclerview.widget.RecyclerView.Adapter) adapter).notifyItemRangeInserted(0, 1);
        // Right after an insert the list holds at least one item, so a set empty view ends up GONE
        // (8).
        View view = (View)emptyView;
        if (view != null) {
            if (((ArrayList)items).isEmpty()) {
                view.setVisibility(0);
            } else {
                view.setVisibility(8);
            }
        }
    }

    /**
     * true behaves as addItem; false removes the first matching entry, and an absent one leaves
     * everything unchanged.
     */
    public void removeItem(Parcelable parcelable, boolean add) {
        if (add) {
            addItem(parcelable);
            return;
        }
        androidx.recyclerview.widget.RecyclerView.Adapter itemAdapter = (androidx.recyclerview.widget.RecyclerView.Adapter) adapter;
        ArrayList<Object> arrayList = (ArrayList) items;

        if (findIndex(parcelable) != -1) {
            int index = findIndex(parcelable);
            arrayList.remove(index);
            itemAdapter.notifyItemRemoved(index);
            // Rows after the removed one shift up and are rebound: removing index 2 of five items
            // leaves four and marks positions 2 and 3 changed.
            itemAdapter.notifyItemRangeChanged(index, arrayList.size() - index);
            if (emptyView != null) {
                if (items.isEmpty()) {
                    ((View) emptyView).setVisibility(View.VISIBLE);
                } else {
                    ((View) emptyView).setVisibility(View.GONE);
                }
            }
        }
    }
}
