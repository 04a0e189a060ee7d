/*
 * Answers a feed banner tap. It records the banner as a visited item, then hands the banner's
 * action to the feed's toolbar helper and opens the action's target type.
 */
package app.fragments;

import app.ui.adapters.BannerAdapter;
import net.welretro.android.struct.AppAction;
import net.welretro.android.struct.PromoBanner;
import utils.AppUtils;

public final class ArtistFollowCallback implements BannerAdapter.BannerListener {
    public final FeedFragment fragment;
    public ArtistFollowCallback(FeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onBannerClick(PromoBanner banner) {
        FeedFragment frg = fragment;
        AppUtils.openVisitedItem(frg.activity, banner);
        AppAction action = banner.getAction();
        ArtistBaseHolder holder = frg.toolbarHelper;
        // dataSource is set before handleAction, which receives only the target type.
        holder.dataSource = action;
        holder.handleAction(action.getTargetType());
    }
}
