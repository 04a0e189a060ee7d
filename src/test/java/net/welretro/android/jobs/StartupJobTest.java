package net.welretro.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import app.dialog2.PingVpnDialog;
import app.dialog2.PopupDialog;
import app.files.StorageUtils;

import java.time.Duration;

import net.welretro.android.LocalBackend;
import net.welretro.android.activities.LoginActivity;
import net.welretro.android.activities.MainActivity;
import net.welretro.android.activities.SplashScreenActivity;
import net.welretro.android.main.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 1: start-up (splash, initialAuth / initializeRequest, routing). */
@RunWith(RobolectricTestRunner.class)
public class StartupJobTest {
    @Before
    public void setUp() throws Exception {
        T1Session.reset();
    }

    /** A signed-in user starts the app: initializeRequest succeeds, the session's device token is kept and Main opens. */
    @Test
    public void returningUserReachesMain() throws Exception {
        T1Session.signIn();
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        assertEquals(MainActivity.class.getName(), T1Session.nameOf(T1Session.nextStarted()));
        assertTrue(LocalBackend.await(() -> T1Session.prefs().getString("USER_DEVICE_TOKEN", "").startsWith("dev")));
    }

    /** A first run without a stored user asks for the initial token, keeps it, and (onboarding seen) goes to login. */
    @Test
    public void firstRunKeepsInitialTokenAndOpensLogin() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("generalSharedPref", 0).edit()
                .putBoolean("sharedSeenTrainingActivityBeforeLogin", true).commit();
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        assertEquals(LoginActivity.class.getName(), T1Session.nameOf(T1Session.nextStarted()));
        assertNotNull(RuntimeEnvironment.getApplication().getSharedPreferences("INITIALTOKEN", 0).getString("InitialToken", null));
    }

    static void noConnection() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
    }

    /** Without a connection a signed-in user still gets in: after the splash's wait Main opens in internet-offline mode. */
    @Test
    public void offlineStartOpensMainOffline() throws Exception {
        T1Session.signIn();
        noConnection();
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(MainActivity.class.getName(), T1Session.nameOf(T1Session.nextStarted()));
        assertTrue(MyApplication.isOfflineMode());
        assertEquals("internetOfflineMode", RuntimeEnvironment.getApplication().getSharedPreferences("generalSharedPref", 0).getString("offlineModeType", null));
    }

    /** A first run without a connection can't get its initial token: the retry dialog shows and nothing opens. */
    @Test
    public void firstRunOfflineOffersRetry() throws Exception {
        noConnection();
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PingVpnDialog);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** With maintenance on at the stored upkeep address, the splash shows the maintenance notice and doesn't go on to Main. */
    @Test
    public void maintenanceShowsTheUpkeepDialogInsteadOfMain() throws Exception {
        T1Session.signIn();
        StorageUtils.insertUpkeep(LocalBackend.start() + "/upkeep");
        System.setProperty("welretro.backend.upkeep", "true");
        try {
            Robolectric.buildActivity(SplashScreenActivity.class).setup();
            assertTrue(LocalBackend.await(() -> ShadowDialog.getLatestDialog() instanceof PopupDialog
                    && ShadowDialog.getLatestDialog().isShowing() && !T1Session.prefs().getString("USER_DEVICE_TOKEN", "").isEmpty()));
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                assertNotEquals(MainActivity.class.getName(), T1Session.nameOf(i));
            }
        } finally {
            System.clearProperty("welretro.backend.upkeep");
        }
    }
}
