/*
 * On a click, reads the custom banner data from the section's HomePageData and passes the banner's
 * action to HomeFragment.showTrackDetails. It reaches the owning HomeFragment through the
 * adapter's listener, which must be a PlayerLauncher.
 */
package app.ui.adapters;

import android.view.View;

import app.fragments.HomeFragment;
import app.fragments.PlayerLauncher;
import net.welretro.android.struct.BannerItem;
import net.welretro.android.struct.HomePageData;

public final class SendClickListener implements View.OnClickListener {
    public final HomeSectionAdapter adapter;
    public final HomePageData item;

    public SendClickListener(HomeSectionAdapter adapter, HomePageData item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        BannerItem banner = item.getCustomBannerMetaData();
        PlayerLauncher launcher = (PlayerLauncher) adapter.listener;
        HomeFragment.showTrackDetails(launcher.owner, banner.getAction());
    }
}
