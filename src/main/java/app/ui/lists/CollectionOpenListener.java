/*
 * Opens the captured Collection through FragmentNavigator when tapped, using the child fragment
 * manager of the HomeFragment behind the host adapter.
 */
package app.ui.lists;

import android.view.View;

import app.ui.FragmentNavigator;
import app.screens.CollectionsViewModelHolder;
import app.screens.HomeFragment;
import net.welretro.android.struct.Collection;

public final class CollectionOpenListener implements View.OnClickListener {
    public final MultiTypeAdapter3 host;
    public final Collection collection;

    public CollectionOpenListener(MultiTypeAdapter3 host, Collection collection) {
        this.host = host;
        this.collection = collection;
    }

    @Override
    public void onClick(View v) {
        // host.extra must be a CollectionsViewModelHolder whose owner is a HomeFragment; otherwise
        // these casts throw ClassCastException.
        HomeFragment fragment = (HomeFragment) ((CollectionsViewModelHolder) host.extra).owner;
        FragmentNavigator.openCollection(fragment.childFragmentManager, collection);
    }
}
