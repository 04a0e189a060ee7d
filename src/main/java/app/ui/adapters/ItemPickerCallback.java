/*
 * Handles a banner tap from a home section. It reaches the HomeFragment through the owner
 * adapter's listener, which must be a PlayerLauncher, passes the banner to
 * AppUtils.openVisitedItem with the fragment's activity, then opens the banner's action with
 * HomeFragment.showTrackDetails.
 */
package app.ui.adapters;

import app.fragments.HomeFragment;
import app.fragments.PlayerLauncher;
import net.welretro.android.struct.PromoBanner;
import utils.AppUtils;

public final class ItemPickerCallback
        implements BannerAdapter.BannerListener {
    public final HomeSectionAdapter owner;

    public ItemPickerCallback(HomeSectionAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onBannerClick(PromoBanner banner) {
        HomeFragment homeFragment = ((PlayerLauncher) owner.listener).owner;
        AppUtils.openVisitedItem(homeFragment.activity, banner);
        HomeFragment.showTrackDetails(homeFragment, banner.getAction());
    }
}
