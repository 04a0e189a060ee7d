/*
 * Robolectric tests for buying plans, coupon codes, renewal offers and tapped pushes, run against
 * the local backend. openFirstPlan signs in through T8Session, takes the intent that a helper call
 * starts from a bare host activity, builds PlanActivity from it and taps the first featured plan
 * until an InvoiceFragment is on top. codeDialog and current read the top fragment or the coupon
 * dialog from the activity's fragment manager. One test swaps the static ApiClient.apiService for
 * a client with a canned answer and restores it in a finally block. tapPush drives a notification
 * from the messaging service through the splash screen to MainActivity.
 */
package net.welretro.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.List;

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
    /** Signs in, runs the start, opens the plans the way the upsell route does and taps the first plan. */
    static InvoiceFragment openFirstPlan(PlanActivity[] out, boolean gift) throws Exception {
        T8Session.signIn("Plan Fan");
        T8Session.start();
        // A bare activity serves as the context for the call below, so the intent it starts can be
        // read back from its shadow.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The intent read next from the host is what PlanActivity is built from, so this call has
        // to start an activity from the host.
        com.bumptech.glide.d.O0(host, null, "TEST", null);
        Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
        // Added to the intent before the activity is built, so PlanActivity reads the gift flag
        // when it is created.
        if (gift) intent.putExtra("isFromGiftSubscription", true);
        PlanActivity plans = out[0] = Robolectric.buildActivity(PlanActivity.class, intent).setup().get();
        PlansFragment list = (PlansFragment) plans.getSupportFragmentManager().findFragmentById(R.id.container);
        // The featured list fills once the plans request returns; the test expects three plans.
        assertTrue(LocalBackend.await(() -> list.featuredList.getAdapter() != null && list.featuredList.getAdapter().getItemCount() == 3));
        // Lays the list out so that view holders have real sizes; the next assertion makes sure
        // the card has been measured before it is clicked.
        T8Session.layout(list.featuredList);
        PlanViewHolder first = (PlanViewHolder) list.featuredList.findViewHolderForAdapterPosition(0);
        assertTrue(first.planCard.getWidth() > 0 && first.planCard.getHeight() > 0);
        first.planCard.performClick();
        // The invoice is added over the plans, so it becomes the last fragment that current
        // returns.
        assertTrue(LocalBackend.await(() -> current(plans) instanceof InvoiceFragment));
        return (InvoiceFragment) current(plans);
    }

    /** Taps the invoice's coupon row; returns its code dialog once shown. */
    static app.dialogs2.PlanCodeDialog codeDialog(PlanActivity plans, InvoiceFragment invoice) throws Exception {
        LocalBackend.tap(invoice.pickerButton);
        app.dialogs2.PlanCodeDialog[] dialog = new app.dialogs2.PlanCodeDialog[1];
        // The dialog is found first and then must have bound its code field, which shows its view
        // has been created.
        assertTrue(LocalBackend.await(() -> (dialog[0] = T3Session.find(plans.getSupportFragmentManager(), app.dialogs2.PlanCodeDialog.class)) != null
                && dialog[0].codeField != null));
        return dialog[0];
    }

    static Fragment current(PlanActivity plans) {
        List<Fragment> all = plans.getSupportFragmentManager().getFragments();
        // Returns null when no fragment has been added yet; otherwise the one added most recently.
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    @Test
    public void planInvoiceOpensTheGatewayAndPremiumStaysOff() throws Exception {
        PlanActivity[] plans = new PlanActivity[1];
        openFirstPlan(plans, false).buyButton.performClick();
        Intent[] browser = new Intent[1];
        // The buy request ends by starting an activity, which is taken here as the browser intent.
        assertTrue(LocalBackend.await(() -> (browser[0] = Shadows.shadowOf(plans[0]).getNextStartedActivity()) != null));
        assertEquals(Intent.ACTION_VIEW, browser[0].getAction());
        // The gateway address begins with the local backend's URL; the failure message shows the
        // whole address.
        assertTrue(browser[0].getDataString(), browser[0].getDataString().startsWith(T8Session.url));
        // Opening the gateway alone never marks the user premium in the stored session.
        assertFalse(plans[0].getSharedPreferences("USER", 0).getBoolean("IS_PREMIUM", false));
    }

    /** A gift invoice without a recipient is refused: no gateway opens and the buy button works again. */
    @Test
    public void refusedGiftInvoiceGivesTheButtonBack() throws Exception {
        PlanActivity[] plans = new PlanActivity[1];
        InvoiceFragment invoice = openFirstPlan(plans, true);
        invoice.buyButton.performClick();
        // Disabled right after the click, while the invoice request is out.
        assertFalse(invoice.buyButton.isEnabled());
        // The button comes back once the refusal arrives, and the check after it shows that no
        // gateway was started.
        assertTrue(LocalBackend.await(invoice.buyButton::isEnabled));
        assertNull(Shadows.shadowOf(plans[0]).getNextStartedActivity());
    }

    /** Premium near its end (days left at or below the threshold the start stored) offers renewal once a day. */
    @Test
    public void renewalIsOfferedOnceADayNearExpiry() throws Exception {
        T8Session.signIn("Almost Expired");
        Intent main = T8Session.start();
        android.content.SharedPreferences user = org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("USER", 0);
        // Written after the start and before Main is built, so Main reads two days left when it
        // checks against the stored threshold.
        user.edit().putInt("PREMIUM_DAYS_LEFT", 2).commit();
        Robolectric.buildActivity(net.welretro.android.activities.MainActivity.class, main).setup();
        assertTrue(LocalBackend.await(() -> renewals() == 1));
        // The stored value is the day of the month the dialog was last shown, which the second
        // Main compares against today.
        assertEquals(java.util.Calendar.getInstance().get(java.util.Calendar.DATE),
                org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("DIALOG_DATE", 0).getInt("RENEWAL_DIALOG", 0));
        Robolectric.buildActivity(net.welretro.android.activities.MainActivity.class, main).setup();
        // The condition never holds, so this only gives the second Main the await's whole wait to
        // show a dialog, and renewals then still counts one.
        LocalBackend.await(() -> false);
        assertEquals(1, renewals());
    }

    /** The invoice's coupon row opens the code dialog: an unknown code shows the backend's error there, a valid one the discounted price on the invoice. */
    @Test
    public void couponCodeIsCheckedAndApplied() throws Exception {
        PlanActivity[] plans = new PlanActivity[1];
        InvoiceFragment invoice = openFirstPlan(plans, false);
        app.dialogs2.PlanCodeDialog dialog = codeDialog(plans[0], invoice);
        // An empty field is refused on the dialog itself with field_required, before any request
        // is sent.
        dialog.submitButton.performClick();
        assertEquals(plans[0].getString(R.string.field_required), dialog.errorText.getText().toString());
        dialog.codeField.setText("NOSUCHCODE");
        dialog.submitButton.performClick();
        // After the backend refuses the code, the error shows and the send button is enabled again
        // for another try.
        assertTrue(LocalBackend.await(() -> dialog.errorText.getVisibility() == android.view.View.VISIBLE && dialog.submitButton.isEnabled()));
        assertEquals("This code is not valid for this plan.", dialog.errorText.getText().toString());
        dialog.codeField.setText("WELCOME10");
        // Applied by tapping the send button's word, as shown.
        assertEquals(plans[0].getString(R.string.login_confirm), NotificationsJobTest.text(dialog.submitButton).trim());
        LocalBackend.tap(dialog.submitButton);
        // The invoice keeps the applied code in extraRef once the backend accepts it.
        assertTrue(LocalBackend.await(() -> "WELCOME10".equals(invoice.extraRef)));
        // Commas are removed so that a grouped price such as 44,100 matches; the message shows the
        // price as displayed.
        assertTrue(invoice.price.getText().toString(), invoice.price.getText().toString().replace(",", "").contains("44100"));
        // Once a code is applied, the coupon row is disabled, so a second code cannot be entered.
        assertFalse(invoice.pickerButton.isEnabled());
    }

    /** The invoice's code dialog gets a coupon answer without an error object: its send button comes back and its spinner hides. */
    @Test
    public void invoiceCouponAnswerWithoutAnErrorGivesTheFormBack() throws Exception {
        PlanActivity[] plans = new PlanActivity[1];
        InvoiceFragment invoice = openFirstPlan(plans, false);
        app.dialogs2.PlanCodeDialog dialog = codeDialog(plans[0], invoice);
        // The real service is kept so that the finally block can put it back for later tests.
        net.welretro.android.webservice.WelretroApiService up = net.welretro.android.webservice.ApiClient.apiService;
        java.util.concurrent.atomic.AtomicInteger answered = new java.util.concurrent.atomic.AtomicInteger();
        // The client answers each call with status 200 and the body {"done":false}, which has no
        // error object, and counts the answers in answered.
        okhttp3.OkHttpClient client = JobsSession.answering(200, "{\"done\":false}", answered);
        // The dialog makes its call through the static ApiClient.apiService, so replacing it sends
        // the coupon request to the canned client.
        net.welretro.android.webservice.ApiClient.apiService = app.callbacks.AppUtils.createRetrofitBuilder(client).build()
                .create(net.welretro.android.webservice.WelretroApiService.class);
        try {
            dialog.codeField.setText("WELCOME10");
            LocalBackend.tap(dialog.submitButton);
            // Disabled at once after the tap, before any answer arrives.
            assertFalse(dialog.submitButton.isEnabled());
            // Waits both for the canned answer and for the button to return, so the enabled state
            // comes from handling that answer.
            assertTrue(LocalBackend.await(() -> answered.get() > 0 && dialog.submitButton.isEnabled()));
        } finally {
            net.welretro.android.webservice.ApiClient.apiService = up;
        }
        // Checked after the service is restored; INVISIBLE rather than GONE is the state the
        // dialog leaves its spinner in.
        assertEquals(android.view.View.INVISIBLE, dialog.loadingIndicator.getVisibility());
    }

    /** Posts a push of the given new_type while the app is closed and taps it: the splash opens Main with the push's data; returns Main. */
    static net.welretro.android.activities.MainActivity tapPush(String newType) throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // The gcm.notification extras give the push a title and body; new_type is the value that
        // the splash passes on to Main.
        Intent push = new Intent().putExtra("gcm.notification.title", "Welretro").putExtra("gcm.notification.body", "News").putExtra("new_type", newType);
        // handleIntent is given the intent directly, as the messaging service receives a push, and
        // posts a notification.
        Robolectric.setupService(net.welretro.android.appMessaging.MyFirebaseMessagingService.class).handleIntent(push);
        List<android.app.Notification> posted = Shadows.shadowOf((android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // The last notification posted belongs to this push; its content intent is the intent a
        // tap would start.
        Intent tap = Shadows.shadowOf(posted.get(posted.size() - 1).contentIntent).getSavedIntent();
        org.robolectric.android.controller.ActivityController<net.welretro.android.activities.SplashScreenActivity> controller =
                Robolectric.buildActivity(net.welretro.android.activities.SplashScreenActivity.class, tap);
        // The activity is taken before setup, so its shadow can be polled while setup runs inside
        // awaitInRealTime.
        Activity splash = controller.get();
        Intent[] main = new Intent[1];
        // setup runs under awaitInRealTime, and polling peeks at started activities without taking
        // them off, until one of them is MainActivity.
        assertTrue(LocalBackend.awaitInRealTime(controller::setup, () -> (main[0] = Shadows.shadowOf(splash).peekNextStartedActivity()) != null
                && main[0].getComponent().getClassName().endsWith("MainActivity")));
        // Main receives the push's data as the firebaseData bundle, which carries the same
        // new_type.
        assertEquals(newType, main[0].getBundleExtra("firebaseData").getString("new_type"));
        return Robolectric.buildActivity(net.welretro.android.activities.MainActivity.class, main[0]).setup().get();
    }

    /** A tapped plans push opens the plans. */
    @Test
    public void aTappedPlansPushOpensThePlans() throws Exception {
        JobsSession.signIn("Push Reader");
        // The Main built by tapPush is passed to ShareJobTest.started, which must find that
        // PlanActivity was started.
        assertTrue(ShareJobTest.started(tapPush("plans"), PlanActivity.class) != null);
    }

    /** A tapped device-manager push (a new_type that needs no data) opens the device list. */
    @Test
    public void aTappedDeviceManagerPushOpensTheDevices() throws Exception {
        JobsSession.signIn("Push Reader");
        assertTrue(ShareJobTest.started(tapPush("device_manager"), net.welretro.android.activities.ActiveDevicesActivity.class) != null);
    }

    static long renewals() {
        // Counts every RenewalDialog that Robolectric has recorded as shown, including dialogs
        // already dismissed.
        return org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof app.dialog2.RenewalDialog).count();
    }
}
