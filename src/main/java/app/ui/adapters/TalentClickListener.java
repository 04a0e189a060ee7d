/*
 * On tap, routes a category to the owning adapter's listener: onCategoryOpen when isChildPresent
 * is true, otherwise onCategoryToggle.
 */
package app.ui.adapters;

import android.view.View;

import net.welretro.android.struct.CategoryItem;

// ===== CollectionCategoryAdapter2 =====
public final class TalentClickListener implements View.OnClickListener {
    public final CollectionCategoryAdapter2 owner;
    public final CategoryItem item;
    public TalentClickListener(CollectionCategoryAdapter2 owner, CategoryItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // An item with neither children nor collections ignores the tap. For example, null
        // children with non-null collections still goes ahead.
        if (item.getChildren() != null || item.getCollections() != null) {
            if (item.isChildPresent()) {
                owner.listener.onCategoryOpen(item);
            } else {
                owner.listener.onCategoryToggle(item);
            }
        }
    }
}
