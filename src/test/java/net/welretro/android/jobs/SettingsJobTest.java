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
    @Before
    public void setUp() throws Exception {
        T1Session.reset();
    }

    /** Logout from settings, confirmed: the stored user is cleared and the app starts again from the splash. */
    @Test
    public void logoutClearsUserAndRestarts() throws Exception {
        T1Session.signIn();
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        screen.findViewById(R.id.logoutButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtAction).performClick();
        assertEquals(SplashScreenActivity.class.getName(), T1Session.nameOf(T1Session.nextStarted()));
        assertNull(T1Session.prefs().getString("TOKEN", null));
    }

    /** A premium user's premium row opens the feedback sheet, headed with its title; its close button dismisses it. */
    @Test
    public void premiumRowOpensTheFeedbackSheet() throws Exception {
        T1Session.signIn();
        T1Session.prefs().edit().putBoolean("IS_PREMIUM", true).commit();
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        screen.findViewById(R.id.premiumButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FeedbackDialog sheet = (FeedbackDialog) screen.getSupportFragmentManager().getFragments().get(screen.getSupportFragmentManager().getFragments().size() - 1);
        assertEquals(AppUtils.getLocalizedString(R.string.feedback),
                ((TextView) sheet.getView().findViewById(R.id.setup_dialog_header_id)).getText().toString());
        sheet.getView().findViewById(R.id.close_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sheet.isRemoving() || !sheet.isAdded());
    }

    /** A non-premium user with 320 kbps stored sees the 160 cap; the devices row opens the device list. */
    @Test
    public void nonPremiumDownloadQualityIsCapped() throws Exception {
        T1Session.prefs().edit().putString("DOWNLOAD_QUALITY", "320").putBoolean("IS_PREMIUM", false).putInt("STREAMING_QUALITY", 96).commit();
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("160 kbps", screen.downloadSpeedText.getText().toString());
        assertEquals("96 kbps", screen.uploadSpeedText.getText().toString());
        screen.findViewById(R.id.activeDevicesButton).performClick();
        assertEquals(ActiveDevicesActivity.class.getName(), T1Session.nameOf(T1Session.nextStarted()));
        assertTrue(screen.premiumCard.getVisibility() == android.view.View.VISIBLE);
    }

    /** Opens the app as the user (the splash stores the server's limitations), then settings' download-quality picker. */
    static QualitySelectionDialog openDownloadQuality(SettingActivity[] screen) throws Exception {
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        T1Session.nextStarted();
        screen[0] = Robolectric.buildActivity(SettingActivity.class).setup().get();
        screen[0].findViewById(R.id.deleteAccountButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        QualitySelectionDialog dialog = (QualitySelectionDialog) screen[0].getSupportFragmentManager().getFragments().get(0);
        dialog.qualityList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        dialog.qualityList.layout(0, 0, 1080, 1920);
        return dialog;
    }

    static void pick(QualitySelectionDialog dialog, int row) {
        View item = dialog.qualityList.getChildAt(row);
        item.findViewById(R.id.container).performClick();
    }

    /** Picking 96 kbps for downloads: the server keeps it for the user, and settings store and show it. */
    @Test
    public void downloadQualityPickIsKept() throws Exception {
        String token = T1Session.signIn();
        SettingActivity[] screen = new SettingActivity[1];
        pick(openDownloadQuality(screen), 0);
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
        pick(openDownloadQuality(screen), 2);
        assertEquals(PlanActivity.class.getName(), T1Session.nameOf(T1Session.nextStarted()));
        assertEquals("160", T1Session.call("initializeRequest", "", token).getAsJsonObject("result")
                .getAsJsonObject("user").get("download_quality").getAsString());
    }
}
