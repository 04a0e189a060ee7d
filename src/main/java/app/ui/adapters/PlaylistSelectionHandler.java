/*
 * Handles a promo banner click from a home section. It reaches the HomeFragment through the owner
 * adapter's listener, which must be a PlayerLauncher or the cast throws. It then opens the banner
 * item and passes the banner's action to HomeFragment.showTrackDetails.
 */
package app.ui.adapters;

import app.fragments.HomeFragment;
import app.fragments.PlayerLauncher;
import utils.AppUtils;
import net.welretro.android.struct.PromoBanner;

public final class PlaylistSelectionHandler implements BannerAdapter.BannerListener {
    public final HomeSectionAdapter owner;

    public PlaylistSelectionHandler(HomeSectionAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onBannerClick(PromoBanner item) {
        HomeFragment fragment = ((PlayerLauncher) owner.listener).owner;
        AppUtils.openVisitedItem(fragment.activity, item);
        HomeFragment.showTrackDetails(fragment, item.getAction());
    }
}
