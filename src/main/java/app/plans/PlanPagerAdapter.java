/*
 * Action handler for the plan screen; all its behavior comes from MainActionHandler, built from
 * the activity.
 */
package app.plans;

import androidx.fragment.app.FragmentActivity;

import app.ui.MainActionHandler;

public final class PlanPagerAdapter extends MainActionHandler {

    public PlanPagerAdapter(FragmentActivity activity) {
        super(activity);
    }
}
