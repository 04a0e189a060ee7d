/*
 * Callback through which a list reports the collection category the user picked.
 */
package app.ui.lists;

import net.welretro.android.struct.CollectionCategory;

public interface CategorySelectListener {
    void onCategorySelected(CollectionCategory category);
}
