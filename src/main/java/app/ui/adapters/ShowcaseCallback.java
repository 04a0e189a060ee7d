/*
 * Opens a tapped collection through FragmentNavigator. The host comes from casting the
 * ShowcaseAdapter's listener to a ListenerBridge, and then its owner's launcher to a
 * PlayerLauncher, whose owner supplies the host. A listener of any other type fails the cast.
 */
package app.ui.adapters;

import app.fragments.PlayerLauncher;
import app.ui.FragmentNavigator;
import net.welretro.android.struct.Collection2;

// ===== ShowcaseAdapter =====
public final class ShowcaseCallback implements CollectionItemsMetaData.Listener {
    public final ShowcaseAdapter owner;
    public ShowcaseCallback(ShowcaseAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onCollectionSelected(Collection2 collection) {
        FragmentNavigator.openGeneralCollection(collection,
                ((PlayerLauncher) ((ListenerBridge) owner.listener).owner.launcher).owner.host);
    }
}
