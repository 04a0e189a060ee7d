/*
 * Opens a tapped promo banner on the user-published-tracks screen by passing it to
 * AppUtils.openVisitedItem with the owner's activity, then passing its action to
 * AppUtils.handlePlanAction.
 */
package app.fragments;

import utils.AppUtils;
import app.ui.adapters.BannerAdapter;
import net.welretro.android.struct.PromoBanner;

public final class AlbumItemListener implements BannerAdapter.BannerListener {
    public final UserPublishedTracksFragment owner;

    public AlbumItemListener(UserPublishedTracksFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onBannerClick(PromoBanner banner) {
        UserPublishedTracksFragment f = owner;
        AppUtils.openVisitedItem(f.activity, banner);
        AppUtils.handlePlanAction(f.activity, banner.getAction());
    }
}
