/*
 * Sends clicks in the foreign category grid of the collections home to the collection list screen,
 * using the owning fragment's child fragment manager.
 */
package app.collection;

import net.welretro.android.struct.CategoryItem;

import app.ui.adapters.CollectionCategoryAdapter2;
import app.ui.FragmentNavigator;

public final class MainCollectionClickHandler implements CollectionCategoryAdapter2.CategoryListener {
    public final CollectionMainFragment owner;

    public MainCollectionClickHandler(CollectionMainFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onCategoryOpen(CategoryItem category) {
        FragmentNavigator.openCollectionList(owner.fragmentManager, null, category, "mainCollectionType", null, true);
    }

    @Override
    public final void onCategoryToggle(CategoryItem category) {
        // Toggling opens the list with the artists type and false as the last flag, as the
        // see-more row does; opening uses the main type and true.
        FragmentNavigator.openCollectionList(owner.fragmentManager, null, category, "ArtistsCollectionType", null, false);
    }
}
