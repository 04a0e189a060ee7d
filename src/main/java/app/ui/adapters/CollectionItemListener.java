/*
 * Handles a click on a card inside a category row by opening a collection list in the home
 * fragment's child fragment manager. It reaches that fragment by stepping from the owning
 * CollectionCategoryAdapter through an OwnerCallback and a PlayerLauncher to its HomeFragment.
 */
package app.ui.adapters;

import app.fragments.PlayerLauncher;
import app.fragments.HomeFragment;
import app.ui.FragmentNavigator;

import net.welretro.android.struct.CategoryItem;

public final class CollectionItemListener implements CardCollectionAdapter.OnCardCollectionClickListener {

    public final CollectionCategoryAdapter owner;

    public CollectionItemListener(CollectionCategoryAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(CategoryItem item) {
        // This chain of casts assumes owner.listener is an OwnerCallback whose owner's listener is
        // a PlayerLauncher. Any other wiring throws ClassCastException.
        OwnerCallback launcher = (OwnerCallback) owner.listener;
        PlayerLauncher callback = (PlayerLauncher) launcher.owner.listener;
        boolean childPresent = item.isChildPresent();
        HomeFragment f = callback.owner;
        // Both branches make the same openCollectionList call with the "mainCollectionType" tag;
        // they differ only in the last flag, which is true exactly when the item reports a child.
        if (childPresent) {
            FragmentNavigator.openCollectionList(
                    f.childFragmentManager,
                    null,
                    item,
                    "mainCollectionType",
                    null,
                    true
            );
        } else {
            FragmentNavigator.openCollectionList(
                    f.childFragmentManager,
                    null,
                    item,
                    "mainCollectionType",
                    null, false
            );
        }
    }

    
}
