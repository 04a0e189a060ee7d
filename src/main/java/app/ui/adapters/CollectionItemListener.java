package app.ui.adapters;

import app.fragments.PlayerLauncher;
import app.fragments.HomeCallback;
import app.fragments.HomeFragment;
import app.ui.FragmentNavigator;

import net.welretro.android.struct.CategoryItem;

/**
 * Opens the collection list for a tapped category card in the home fragment's child fragment
 * manager.
 */
public final class CollectionItemListener implements CardCollectionAdapter.OnCardCollectionClickListener {

    public final CollectionCategoryAdapter owner;

    public CollectionItemListener(CollectionCategoryAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onCollectionSelected(CategoryItem item) {
        // This chain of casts assumes owner.listener is a PlayerLauncher whose owner's listener is
        // a HomeCallback. Any other wiring throws ClassCastException.
        PlayerLauncher launcher = (PlayerLauncher) owner.listener;
        HomeCallback callback = (HomeCallback) launcher.owner.listener;
        boolean childPresent = item.isChildPresent();
        HomeFragment f = callback.fragment;
        // The two calls differ only in the last flag, which carries the isChildPresent result.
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
