/*
 * Handles taps on the gift tutorial banners. Each tap passes the banner to openVisitedItem and
 * then its action to handlePlanAction, both with the screen's activity as context.
 */
package app.callbacks;

import net.welretro.android.activities.ShareGiftTutorialActivity;
import net.welretro.android.struct.PromoBanner;

import app.ui.adapters.BannerAdapter;
import utils.AppUtils;

public final class ShareGiftTutorialItemListener implements BannerAdapter.BannerListener {
    public final ShareGiftTutorialActivity activity;

    public ShareGiftTutorialItemListener(ShareGiftTutorialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBannerClick(PromoBanner promoBanner) {
        final ShareGiftTutorialActivity screen = activity;
        AppUtils.openVisitedItem(screen.activity, promoBanner);
        AppUtils.handlePlanAction(screen.activity, promoBanner.getAction());
    }
}
