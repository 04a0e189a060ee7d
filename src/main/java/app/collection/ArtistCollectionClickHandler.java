/*
 * Sends clicks in one category grid of the collections home to the collection list screen, using
 * the owning fragment's child fragment manager for navigation.
 */
package app.collection;

import net.welretro.android.struct.CategoryItem;

import app.ui.adapters.CollectionCategoryAdapter2;
import app.ui.FragmentNavigator;

public final class ArtistCollectionClickHandler implements CollectionCategoryAdapter2.CategoryListener {
    public final CollectionMainFragment owner;

    public ArtistCollectionClickHandler(CollectionMainFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onCategoryOpen(CategoryItem category) {
        FragmentNavigator.openCollectionList(owner.fragmentManager, null, category, "mainCollectionType", null, true);
    }

    @Override
    public final void onCategoryToggle(CategoryItem category) {
        // Toggling opens the list with the artists type and false as the last flag, while opening
        // uses the main type and true.
        FragmentNavigator.openCollectionList(owner.fragmentManager, null, category, "ArtistsCollectionType", null, false);
    }
}
