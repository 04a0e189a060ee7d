package net.welretro.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import net.welretro.android.LocalBackend;
import net.welretro.android.R;
import net.welretro.android.activities.ActiveDevicesActivity;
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
}
