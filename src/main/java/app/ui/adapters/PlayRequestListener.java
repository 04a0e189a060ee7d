/*
 * Decides what a tap on a collection inside a home section does: it opens the collection, or it
 * sends the user to the plan screen instead.
 */
package app.ui.adapters;

import app.fragments.HomeFragment;
import app.fragments.PlayerLauncher;
import app.ui.FragmentNavigator;
import app.util.AppUtils;
import net.welretro.android.struct.CollectionSummary;

public final class PlayRequestListener implements CollectionAdapter.OnCollectionClickListener {

    public final HomeSectionAdapter2 owner;

    public PlayRequestListener(HomeSectionAdapter2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(CollectionSummary item) {
        // The owner's listener must be an OptionsCallbackWrapper whose callback's launcher is a
        // PlayerLauncher; otherwise these casts throw.
        OptionsCallbackWrapper wrapper = (OptionsCallbackWrapper) owner.listener;
        PlayerLauncher launcher = (PlayerLauncher) wrapper.callback.launcher;
        boolean premium = item.isPremium();
        HomeFragment home = launcher.owner;
        // The plan screen opens only when all three hold: the item is premium, the user is not
        // premium, and the helper reports foreign. For example, a premium item, a non-premium user
        // and isForeign false still open the collection.
        if (!premium || home.helper.isPremium() || !home.helper.isForeign())
            FragmentNavigator.openCollection(home.childFragmentManager, item);
        else
            AppUtils.openPlan(home.activity, null);
    }
}
