/*
 * Passes a tapped general collection to FragmentNavigator.openGeneralCollection along with the
 * owning fragment's childFragmentManager, so the opened screen is placed through that manager.
 */
package app.collection;

import app.ui.FragmentNavigator;
import app.ui.adapters.GeneralCollectionAdapter;

import net.welretro.android.struct.Collection2;

public final class GeneralCollectionClickListener implements GeneralCollectionAdapter.OnGeneralCollectionClickListener {

    public final GeneralCollectionsFragment owner;

    public GeneralCollectionClickListener(GeneralCollectionsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(Collection2 collection) {
        FragmentNavigator.openGeneralCollection(collection, owner.childFragmentManager);
    }
}
