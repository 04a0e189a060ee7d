/*
 * Opens the details screen for the clicked plan. It casts the adapter's listener to
 * PlanItemListener to reach the PlanListFragment. It then passes that fragment's manager, the
 * plan, false, and the name, description and isFromGiftSubscription values from the fragment's
 * arguments to FragmentNavigator.openPlanDetails.
 */
package app.ui.adapters;

import android.view.View;

import app.plans.PlanItemListener;
import app.plans.PlanListFragment;
import app.ui.FragmentNavigator;

import net.welretro.android.struct.SubscriptionPlan;

public final class PlanBuyClickListener implements View.OnClickListener {
    public final PlanAdapter owner;
    public final SubscriptionPlan plan;

    public PlanBuyClickListener(PlanAdapter planAdapter, SubscriptionPlan subscriptionPlan) {
        this.owner = planAdapter;
        this.plan = subscriptionPlan;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        PlanAdapter.PlanListener planListener = this.owner.listener;
        SubscriptionPlan subscriptionPlan = this.plan;
        PlanListFragment planListFragment = ((PlanItemListener) planListener).fragment;
        // getArguments() must return non-null; a missing key gives null for the two strings and
        // false for the boolean.
        FragmentNavigator.openPlanDetails(planListFragment.fragmentManager, subscriptionPlan, false, planListFragment.getArguments().getString("name"), planListFragment.getArguments().getString("description"), planListFragment.getArguments().getBoolean("isFromGiftSubscription"));
    }
}
