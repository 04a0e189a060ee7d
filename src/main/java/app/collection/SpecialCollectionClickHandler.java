/*
 * Opens a collection tapped in the main horizontal strip of the collections home, using the owning
 * fragment's child fragment manager; unlike the followed list, it makes no premium check.
 */
package app.collection;

import net.welretro.android.struct.CollectionSummary;

import app.ui.adapters.CollectionAdapter;
import app.ui.FragmentNavigator;

public final class SpecialCollectionClickHandler implements CollectionAdapter.OnCollectionClickListener {
    public final CollectionMainFragment owner;

    public SpecialCollectionClickHandler(CollectionMainFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onItemClick(CollectionSummary collection) {
        FragmentNavigator.openCollection(owner.fragmentManager, collection);
    }
}
