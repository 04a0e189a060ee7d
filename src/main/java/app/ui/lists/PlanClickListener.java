/*
 * Opens the subscription screen for the clicked plan. It passes along the plan plus what the
 * hosting PlansFragment received in its arguments: name, description, the gift flag, ref and
 * refId.
 */
package app.ui.lists;

import concurrent.DelegatingListener;

import app.invoice.PlansFragment;

import net.welretro.android.struct.entities.Plan;

import app.ui.FragmentNavigator;

public final class PlanClickListener implements android.view.View.OnClickListener {
    public PlanClickListener(MultiTypeAdapter3 multiTypeAdapter, Plan plan) {
        this.owner = multiTypeAdapter;
        this.plan = plan;
    }

    @Override
    public final void onClick(android.view.View view) {
        // The adapter's extra must be a DelegatingListener whose target is the PlansFragment.
        DelegatingListener delegatingListener = (DelegatingListener) this.owner.extra;
        PlansFragment adapter = (PlansFragment) delegatingListener.target;
        androidx.fragment.app.FragmentManager fragmentManager = adapter.fragmentManager;
        // The fragment must have arguments. The first three reads call getArguments() directly,
        // while ref and refId fall back to null when there are none. A missing gift key reads as
        // false, and missing strings read as null.
        java.lang.String name = adapter.getArguments().getString("name");
        java.lang.String description = adapter.getArguments().getString("description");
        boolean screenName = adapter.getArguments().getBoolean("isFromGiftSubscription");
        android.os.Bundle arguments = adapter.getArguments();
        java.lang.String ref = arguments != null ? arguments.getString("ref") : null;
        android.os.Bundle arguments2 = adapter.getArguments();
        java.lang.String refId = arguments2 != null ? arguments2.getString("refId") : null;
        FragmentNavigator.showSubscription(fragmentManager, this.plan, false, name, description, screenName, ref, refId);
    }

    public final MultiTypeAdapter3 owner;
    public final Plan plan;
}
