package app.ui.lists;

import net.welretro.android.struct.Collection;

/**
 * Receives taps on collection rows from CollectionAdapter.
 */
public interface CollectionClickCallback {
    void onCollectionClick(Collection collection);
    // A category row picked from a category list.
    default void onCategorySelected(net.welretro.android.struct.CategoryItem item) {
    }
}
