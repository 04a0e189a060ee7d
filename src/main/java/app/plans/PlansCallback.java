/*
 * Applies the reply to the plans request that PlanListFragment starts. On success, and only while
 * the fragment's activity is alive, each non-null section (plans, banners, plan settings) replaces
 * the fragment's data, is saved with its checksum and refreshes its adapter or view. A null
 * section leaves the cached data and the views as they were.
 */
package app.plans;

import java.util.ArrayList;

import utils.AppUtils;

import retrofit2.Call;
import retrofit2.Response;

import net.welretro.android.struct.BannerStyle2;
import net.welretro.android.struct.PlansResponse;
import net.welretro.android.struct.PromoBanner;
import net.welretro.android.struct.SubscriptionPlan;

import network.ApiCallback;
import network.ApiResponse;

import database.MusicSearchDatabase;

public final class PlansCallback extends ApiCallback<ApiResponse<PlansResponse>> {

    public final PlanListFragment fragment;

    public PlansCallback(PlanListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void handleSuccess(Call<ApiResponse<PlansResponse>> call, Response<ApiResponse<PlansResponse>> response) {
        // Loading is cleared before any result handling, so it is turned off even when the
        // activity is gone.
        setLoading(false);

        PlansResponse responseResult = response.body().getResult();
        //plans setting
        final BannerStyle2 planSetting = responseResult.getPlanSettings();

        if (AppUtils.isActivityAlive(fragment.activity)) {
            //plan
            final ArrayList<SubscriptionPlan> plans = responseResult.getPlans();
            final String plansChecksum = responseResult.getPlansChecksum();
            if (plans != null) {
                // The list is refilled in place, the same ArrayList that was passed to
                // planAdapter, and then the adapter is notified.
                fragment.advantages.clear();
                fragment.advantages.addAll(plans);
                fragment.planAdapter.notifyDataSetChanged();
                AppUtils.savePlans(fragment.planStore, plans, plansChecksum);
            }
            //plan banners
            final ArrayList<PromoBanner> plansBanner = responseResult.getPlansBanner();
            final String plansBannerChecksum = responseResult.getPlansBannerChecksum();
            if (plansBanner != null) {
                fragment.banners.clear();
                fragment.banners.addAll(plansBanner);
                AppUtils.savePlansBanner(plansBannerChecksum, plansBanner);
                fragment.bannerAdapter.notifyDataSetChanged();
            }

            // Runs after the banner update, so the blur area reflects the new banner count.
            fragment.updateBannerVisibility();
            //plan setting
            final MusicSearchDatabase db = fragment.planStore;
            final String planSettingsChecksum = responseResult.getPlanSettingsChecksum();

            if (planSetting != null) {
                AppUtils.savePlanSettings(db, planSetting, planSettingsChecksum);
                // Rebinding builds a new banner adapter over the updated banners list and
                // recomputes the pager height.
                fragment.bindPlanBanner(planSetting);
            }
        }
    }
}
