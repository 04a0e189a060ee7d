/*
 * Robolectric tests for the settings hub and the screens it leads to: logout, the premium feedback
 * sheet, download quality, gifts, the account name and merging accounts. Each test resets the
 * session first and usually signs in through T1Session, then builds SettingActivity and taps its
 * rows. Many checks read three places in turn: the screen's views, the stored preferences and the
 * backend's own record fetched with T1Session.call. A tap that starts another activity is followed
 * by building that activity from the started intent, so a chain of screens is driven one after
 * another. The download-quality tests share openDownloadQuality and pick, which lay out the
 * picker's list so its rows can be tapped by index.
 */
package net.welretro.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import android.widget.TextView;

import app.callbacks.AppUtils;
import app.dialogs2.FeedbackDialog;
import app.dialogs2.QualitySelectionDialog;

import net.welretro.android.LocalBackend;
import net.welretro.android.R;
import net.welretro.android.activities.ActiveDevicesActivity;
import net.welretro.android.activities.PlanActivity;
import net.welretro.android.activities.SettingActivity;
import net.welretro.android.activities.SplashScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 15: the settings hub. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {
    /**
     * The reset runs before every test, so no sign-in, preference or started activity carries over
     * from an earlier one.
     */
    @Before
    public void setUp() throws Exception {
        T1Session.reset();
    }

    /** Logout from settings, confirmed: the stored user is cleared and the app starts again from the splash. */
    @Test
    public void logoutClearsUserAndRestarts() throws Exception {
        T1Session.signIn();
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(screen.findViewById(R.id.logoutButton).getHeight() > 0);   // the rows scroll, so the last one keeps its height
        screen.findViewById(R.id.logoutButton).performClick();
        // The logout is confirmed by tapping the action button of the dialog it shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtAction).performClick();
        assertEquals(SplashScreenActivity.class.getName(), T1Session.nameOf(T1Session.nextStarted()));
        // A null TOKEN means the stored user was cleared.
        assertNull(T1Session.prefs().getString("TOKEN", null));
    }

    /** A premium user's premium row opens the feedback sheet, headed with its title; Send asks for a subject first; its close button dismisses it. */
    @Test
    public void premiumRowOpensTheFeedbackSheet() throws Exception {
        T1Session.signIn();
        // commit writes the flag synchronously before the activity is built, so settings reads the
        // premium state.
        T1Session.prefs().edit().putBoolean("IS_PREMIUM", true).commit();
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        screen.findViewById(R.id.premiumButton).performClick();
        // Idling the main looper runs the pending fragment transaction that adds the sheet.
        shadowOf(Looper.getMainLooper()).idle();
        // The last fragment the manager holds is taken as the sheet just added.
        FeedbackDialog sheet = (FeedbackDialog) screen.getSupportFragmentManager().getFragments().get(screen.getSupportFragmentManager().getFragments().size() - 1);
        assertEquals(AppUtils.getLocalizedString(R.string.feedback),
                ((TextView) sheet.getView().findViewById(R.id.setup_dialog_header_id)).getText().toString());
        LocalBackend.tap(sheet.getView().findViewById(R.id.tv_send));   // no subject chosen yet: it asks for one
        // The notice is a toast with a custom view, and its text sits in the txt_share_count view.
        assertEquals(AppUtils.getLocalizedString(R.string.select_subject), ((TextView) org.robolectric.shadows.ShadowToast.getLatestToast()
                .getView().findViewById(R.id.txt_share_count)).getText().toString());
        LocalBackend.tap(sheet.getView().findViewById(R.id.close_button));
        shadowOf(Looper.getMainLooper()).idle();
        // Either state counts, since right after dismissal the sheet may still be in removal
        // rather than fully detached.
        assertTrue(sheet.isRemoving() || !sheet.isAdded());
    }

    /** A non-premium user with 320 kbps stored sees the 160 cap; the devices row opens the device list. */
    @Test
    public void nonPremiumDownloadQualityIsCapped() throws Exception {
        // Worked case: "320" is stored with no premium, so the download text must show the 160
        // cap, while the stored streaming value of 96 shows unchanged.
        T1Session.prefs().edit().putString("DOWNLOAD_QUALITY", "320").putBoolean("IS_PREMIUM", false).putInt("STREAMING_QUALITY", 96).commit();
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("160 kbps", screen.downloadSpeedText.getText().toString());
        assertEquals("96 kbps", screen.uploadSpeedText.getText().toString());
        screen.findViewById(R.id.activeDevicesButton).performClick();
        assertEquals(ActiveDevicesActivity.class.getName(), T1Session.nameOf(T1Session.nextStarted()));
        // The premium card stays visible for this free user.
        assertTrue(screen.premiumCard.getVisibility() == android.view.View.VISIBLE);
    }

    /** Opens the app as the user (the splash stores the server's limitations), then settings' download-quality picker. */
    static QualitySelectionDialog openDownloadQuality(SettingActivity[] screen) throws Exception {
        // The splash runs first so the server's limitations are stored before settings opens.
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // The activity the splash starts is taken and discarded, so later started-activity checks
        // see only what settings starts.
        T1Session.nextStarted();
        screen[0] = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // In this code the deleteAccountButton row is the one that opens the quality picker, which
        // is expected as the first fragment.
        screen[0].findViewById(R.id.deleteAccountButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        QualitySelectionDialog dialog = (QualitySelectionDialog) screen[0].getSupportFragmentManager().getFragments().get(0);
        // Exact 1080x1920 specs give the list a real size, so its rows are created as children and
        // getChildAt can find them.
        dialog.qualityList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        dialog.qualityList.layout(0, 0, 1080, 1920);
        return dialog;
    }

    /**
     * The row index is a child index, which matches the list position only because the freshly
     * laid-out list starts at its first row.
     */
    static void pick(QualitySelectionDialog dialog, int row) {
        View item = dialog.qualityList.getChildAt(row);
        item.findViewById(R.id.container).performClick();
    }

    /** Picking 96 kbps for downloads: the server keeps it for the user, and settings store and show it. */
    @Test
    public void downloadQualityPickIsKept() throws Exception {
        String token = T1Session.signIn();
        SettingActivity[] screen = new SettingActivity[1];
        // In this picker, row 0 is 96 kbps.
        pick(openDownloadQuality(screen), 0);
        // The new quality is checked three ways: on the screen, in the stored preferences and in
        // the user record the backend returns.
        assertTrue(LocalBackend.await(() -> "96 kbps".equals(screen[0].downloadSpeedText.getText().toString())));
        assertEquals("96", T1Session.prefs().getString("DOWNLOAD_QUALITY", null));
        assertEquals("96", T1Session.call("initializeRequest", "", token).getAsJsonObject("result")
                .getAsJsonObject("user").get("download_quality").getAsString());
    }

    /** 320 kbps is limited for a free account: the row leads to the plans instead of changing the quality. */
    @Test
    public void limitedQualityLeadsToPlans() throws Exception {
        String token = T1Session.signIn();
        SettingActivity[] screen = new SettingActivity[1];
        // Row 2 is 320 kbps, which a free account cannot pick, so tapping it starts the plans
        // screen.
        pick(openDownloadQuality(screen), 2);
        assertEquals(PlanActivity.class.getName(), T1Session.nameOf(T1Session.nextStarted()));
        // The backend still holds 160, so the limited pick changed nothing.
        assertEquals("160", T1Session.call("initializeRequest", "", token).getAsJsonObject("result")
                .getAsJsonObject("user").get("download_quality").getAsString());
    }
    /** Settings' gift row lists the user's gift; its manage row edits the name on the backend; its share row opens the share sheet with the gift's text. */
    @Test
    public void aGiftIsListedEditedAndShared() throws Exception {
        String token = T1Session.signIn();
        // A gift named Ali is created on the backend with form-encoded parameters before settings
        // is opened.
        T1Session.call("createGiftInvoice", "plan_id=1&name=Ali&description=For+you", token);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.giftSubscriptionsButton).performClick();
        net.welretro.android.activities.ManageGiftSubscriptionsActivity gifts = Robolectric.buildActivity(
                net.welretro.android.activities.ManageGiftSubscriptionsActivity.class, T1Session.nextStarted()).setup().get();
        // The gift list loads asynchronously, so the test waits until the adapter holds the single
        // gift.
        assertTrue(LocalBackend.await(() -> gifts.adapter.getItemCount() == 1));
        // Laying out the list creates its first child, which is the gift's row.
        T8Session.layout(gifts.subscriptionList);
        View row = gifts.subscriptionList.getChildAt(0);
        assertEquals("Ali", ((android.widget.TextView) row.findViewById(R.id.user_activity_count_text)).getText().toString());
        // Both tap targets need a width for the clicks below to stand for a user's taps.
        assertTrue(row.findViewById(R.id.row_layout).getWidth() > 0 && row.findViewById(R.id.user_activity_content_layout).getWidth() > 0);
        gifts.tutorialButton.performClick();
        net.welretro.android.activities.ShareGiftTutorialActivity tutorial = Robolectric.buildActivity(
                net.welretro.android.activities.ShareGiftTutorialActivity.class, shadowOf(gifts).getNextStartedActivity()).setup().get();
        assertTrue(LocalBackend.await(() -> "Give music".equals(tutorial.subtitleText.getText().toString())));

        // The row's main area opens the editor for the gift.
        row.findViewById(R.id.row_layout).performClick();
        net.welretro.android.activities.GetGiftSubscriptionActivity edit = Robolectric.buildActivity(
                net.welretro.android.activities.GetGiftSubscriptionActivity.class, shadowOf(gifts).getNextStartedActivity()).setup().get();
        edit.nameInput.setText("Ali Reza");
        edit.findViewById(R.id.btn_plan).performClick();
        // The condition cannot throw a checked exception, so a failing backend call is rethrown
        // unchecked.
        assertTrue(LocalBackend.await(() -> {
            try {
                return "Ali Reza".equals(T1Session.call("getGiftsList", "offset=0", token).getAsJsonObject("result")
                        .getAsJsonArray("gifts").get(0).getAsJsonObject().get("name").getAsString());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }));

        // The row's content area opens the share screen instead.
        row.findViewById(R.id.user_activity_content_layout).performClick();
        net.welretro.android.activities.ShareGiftActivity share = Robolectric.buildActivity(
                net.welretro.android.activities.ShareGiftActivity.class, shadowOf(gifts).getNextStartedActivity()).setup().get();
        assertEquals("A gift for Ali", share.titleText.getText().toString());
        share.shareTextButton.performClick();
        // The share text is wrapped in a chooser intent, and the original intent rides inside it
        // under EXTRA_INTENT.
        android.content.Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((android.content.Intent) chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT))
                .getStringExtra(android.content.Intent.EXTRA_TEXT).contains("once the invoice is paid"));
    }

    /** The account row leads to the name editor; the new name is kept on the backend and shown on return. */
    @Test
    public void theNameIsChangedOnTheBackend() throws Exception {
        String token = T1Session.signIn();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.editAccountButton).performClick();
        org.robolectric.android.controller.ActivityController<net.welretro.android.activities.profile.EditAccountActivity> account =
                Robolectric.buildActivity(net.welretro.android.activities.profile.EditAccountActivity.class, T1Session.nextStarted()).setup();
        account.get().findViewById(R.id.row_name).performClick();
        net.welretro.android.activities.profile.EditNameAndSocialNameActivity name = Robolectric.buildActivity(
                net.welretro.android.activities.profile.EditNameAndSocialNameActivity.class, shadowOf(account.get()).getNextStartedActivity()).setup().get();
        name.nameInput.setText("Nima New");
        name.saveButton.performClick();
        assertTrue(LocalBackend.await(name::isFinishing));
        assertEquals("Nima New", T1Session.call("initializeRequest", "", token).getAsJsonObject("result")
                .getAsJsonObject("user").get("full_name").getAsString());
        // Pausing and resuming the account screen reruns its resume step, so it shows the name
        // saved on the backend.
        account.pause().resume();
        assertEquals("Nima New", account.get().nameView.getText().toString());
        // A newly built account screen must show the new name too.
        assertEquals("Nima New", Robolectric.buildActivity(net.welretro.android.activities.AccountActivity.class).setup().get().nameText.getText().toString());
    }
    /** Adding a phone that another account owns, from the account screen, leads to merging: the number moves here on the backend and the app restarts signed in. */
    @Test
    public void anotherAccountsPhoneLeadsToMergingAccounts() throws Exception {
        // The instanceof check keeps System.out from being wrapped again when several tests run in
        // one process.
        if (!(System.out instanceof LoginJobTest.Tee)) System.setOut(new LoginJobTest.Tee(System.out));
        // The number is made unique per run: for example, a nanoTime remainder of 2345678 plus
        // 1000000 gives 09123345678.
        String phone = "0912" + (1000000 + (int) (System.nanoTime() % 8000000));
        // The phone is first verified without a token, so a separate account owns it before this
        // user signs in.
        T1Session.call("getSms", "phone=" + phone, null);
        T1Session.call("verifyCode", "phone=" + phone + "&code=" + LoginJobTest.smsCode(phone), null);
        String token = T1Session.signIn();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.editAccountButton).performClick();
        net.welretro.android.activities.profile.EditAccountActivity account =
                Robolectric.buildActivity(net.welretro.android.activities.profile.EditAccountActivity.class, T1Session.nextStarted()).setup().get();
        account.linkRow.performClick();
        net.welretro.android.activities.LoginActivity login = Robolectric.buildActivity(net.welretro.android.activities.LoginActivity.class,
                shadowOf(account).getNextStartedActivity()).setup().get();
        ((android.widget.EditText) LoginJobTest.top(login, R.id.etFollower)).setText(phone);
        LoginJobTest.top(login, R.id.btnFollower).performClick();
        // The code field's step has come once the submit button is found.
        assertTrue(LocalBackend.await(() -> LoginJobTest.top(login, R.id.submit_btn) != null));
        ((android.widget.EditText) LoginJobTest.top(login, R.id.code)).setText(LoginJobTest.smsCode(phone));
        android.content.Intent[] merge = new android.content.Intent[1];
        // No submit tap follows: the test waits for the login screen to start the merge screen
        // once the code is typed.
        assertTrue(LocalBackend.await(() -> (merge[0] = shadowOf(login).getNextStartedActivity()) != null));
        net.welretro.android.activities.MergeAccountsActivity screen =
                Robolectric.buildActivity(net.welretro.android.activities.MergeAccountsActivity.class, merge[0]).setup().get();
        assertEquals("This number has an account", screen.titleView.getText().toString());
        // Confirming the merge should move the number to this user and restart the app from the
        // splash.
        screen.confirmContainer.performClick();
        assertTrue(LocalBackend.await(() -> phone.equals(T1Session.prefs().getString("PHONE_NUMBER", null))));
        assertEquals(SplashScreenActivity.class.getName(), T1Session.nameOf(shadowOf(screen).getNextStartedActivity()));
        // The backend's record for the signed-in user now carries the moved phone number.
        assertEquals(phone, T1Session.call("initializeRequest", "", token).getAsJsonObject("result")
                .getAsJsonObject("user").get("phone").getAsString());
    }
}
