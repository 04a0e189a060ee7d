/*
 * Hosts the plans list in the container and, when the launching intent carries a "plan"
 * parcelable, opens that plan on top of it, passing the "ref" and "refId" extras along. On each
 * resume and each back press, if the container holds the plans list, that list is switched back to
 * its loading state.
 */
package net.welretro.android.activities;

import app.invoice.PlansFragment;

import app.callbacks.AppUtils;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import net.welretro.android.R;
import net.welretro.android.struct.entities.Plan;

import app.ui.FragmentNavigator;

public class PlanActivity extends BaseActivity {
    // The connection-error views ApiCallback updates; null while this screen has none.
    public app.ui.ConnectionErrorView sessionHelper;

    @Override public final int getLayoutId() { return R.layout.activity_plan; }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In onCreate the plans list is placed first, before any plan is shown. It receives the
        // whole intent extras bundle, or null when there is no intent.
        AppUtils.replaceFragment(R.id.container,
                getIntent() != null ? getIntent().getExtras() : null,
                new PlansFragment(), false, getSupportFragmentManager(), false);
        // This branch runs only when the intent exists, so the later "ref" and "refId" reads need
        // no null guard of their own.
        if ((getIntent() != null ? (Plan) getIntent().getParcelableExtra("plan") : null) != null) {
            FragmentNavigator.showPlan(getSupportFragmentManager(), getIntent() != null ?
                    (Plan) getIntent().getParcelableExtra("plan") : null, false,
                    null, null, false, getIntent().getStringExtra("ref"), getIntent().getStringExtra("refId"));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // findFragmentById returns whatever fragment occupies the container, and the instanceof
        // check also filters out null.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof PlansFragment) ((PlansFragment) fragment).setLoading(true);
    }

    @Override
    public final void goBack() {
        super.goBack();
        // This runs after the base class's back handling, so the check sees whichever fragment is
        // in the container once that handling is done.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof PlansFragment) ((PlansFragment) fragment).setLoading(true);
    }
}
