package net.welretro.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import net.welretro.android.LocalBackend;
import net.welretro.android.R;
import net.welretro.android.activities.PlanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.invoice.InvoiceFragment;
import app.invoice.PlansFragment;
import app.ui.lists.PlanViewHolder;

/** Job 14: plans open through the upsell route, a plan's invoice sends the user to the external gateway, premium stays off. */
@RunWith(RobolectricTestRunner.class)
public class PlansJobTest {
    static PlanActivity openPlans() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        com.bumptech.glide.d.O0(host, null, "TEST", null);
        return Robolectric.buildActivity(PlanActivity.class, Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void planInvoiceOpensTheGatewayAndPremiumStaysOff() throws Exception {
        T8Session.signIn("Plan Fan");
        T8Session.start();
        PlanActivity plans = openPlans();
        PlansFragment list = (PlansFragment) plans.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(LocalBackend.await(() -> list.featuredList.getAdapter() != null && list.featuredList.getAdapter().getItemCount() == 3));
        T8Session.layout(list.featuredList);
        ((PlanViewHolder) list.featuredList.findViewHolderForAdapterPosition(0)).planCard.performClick();
        LocalBackend.await(() -> current(plans) instanceof InvoiceFragment);
        InvoiceFragment invoice = (InvoiceFragment) current(plans);
        invoice.buyButton.performClick();
        Intent[] browser = new Intent[1];
        assertTrue(LocalBackend.await(() -> (browser[0] = Shadows.shadowOf(plans).getNextStartedActivity()) != null));
        assertEquals(Intent.ACTION_VIEW, browser[0].getAction());
        assertTrue(browser[0].getDataString(), browser[0].getDataString().startsWith(T8Session.url));
        assertFalse(plans.getSharedPreferences("USER", 0).getBoolean("IS_PREMIUM", false));
    }

    static Fragment current(PlanActivity plans) {
        java.util.List<Fragment> all = plans.getSupportFragmentManager().getFragments();
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }
}
