/*
 * Handles a tap on a promo banner in the plan list. It first passes the banner to
 * AppUtils.openVisitedItem, then hands the banner's AppAction to the fragment's shared action
 * handler and opens that action's target type.
 */
package app.plans;

import utils.AppUtils;

import net.welretro.android.struct.AppAction;
import net.welretro.android.struct.PromoBanner;

import app.ui.adapters.BannerAdapter;

public final class BannerSelectListener implements BannerAdapter.BannerListener {

    public final PlanListFragment fragment;

    public BannerSelectListener(PlanListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onBannerClick(PromoBanner item) {
        // The fragment's activity and planActionHandler are read at tap time, so both must already
        // be set by onViewCreated.
        AppUtils.openVisitedItem(fragment.activity, item);
        AppAction action = item.getAction();
        PlanPagerAdapter planActionHandler = fragment.planActionHandler;
        planActionHandler.dataSource = action;
        planActionHandler.openTarget(action.getTargetType());
    }
}
