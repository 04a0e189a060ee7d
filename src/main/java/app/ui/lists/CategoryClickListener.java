/*
 * Opens a collection category on tap by passing it to the ContentFragment that is reached through
 * the owner adapter's extra FragmentListeners.
 */
package app.ui.lists;

import android.view.View;

import app.fragments.ContentFragment;
import net.welretro.android.struct.CollectionCategory;

public final class CategoryClickListener implements View.OnClickListener {
    public final CollectionCategory category;
    public final MultiTypeAdapter3 owner;

    public CategoryClickListener(MultiTypeAdapter3 multiTypeAdapter3, CollectionCategory collectionCategory) {
        this.owner = multiTypeAdapter3;
        this.category = collectionCategory;
    }

    @Override
    public void onClick(View view) {
        CollectionCategory collectionCategory = this.category;
        // A category with neither children nor collection data is ignored, so tapping it has no
        // effect.
        if (collectionCategory.getCategoryChildren() == null && collectionCategory.getCollectionData() == null) {
            return;
        }
        // The casts require owner.extra to be a FragmentListeners whose host.kind is a
        // ContentFragment, or ClassCastException is thrown.
        if (collectionCategory.isHasChild()) {
            ((ContentFragment) ((FragmentListeners) this.owner.extra).host.kind).openCategory(collectionCategory);
        } else {
            ((ContentFragment) ((FragmentListeners) this.owner.extra).host.kind).openCategory(collectionCategory);
        }
    }
}
