/*
 * Connects the plan grid adapter's listener to the owning plan list fragment; it adds no callback
 * code of its own.
 */
package app.plans;

import app.ui.adapters.PlanAdapter;

public final class PlanItemListener implements PlanAdapter.PlanListener {

    public final PlanListFragment fragment;

    public PlanItemListener(PlanListFragment fragment) {
        this.fragment = fragment;
    }
}
