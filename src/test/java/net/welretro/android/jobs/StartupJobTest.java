package net.welretro.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import app.dialog2.PingVpnDialog;
import app.dialog2.PopupDialog;
import app.files.StorageUtils;

import java.time.Duration;

import net.welretro.android.LocalBackend;
import net.welretro.android.R;
import net.welretro.android.activities.InActiveSessionActivity;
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
import org.robolectric.annotation.GraphicsMode;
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

    /** A first start as a signed-in user, to Main; the splash, finished, ends as the system ends it. */
    static void firstStart() throws Exception {
        org.robolectric.android.controller.ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        assertEquals(MainActivity.class.getName(), T1Session.nameOf(T1Session.nextStarted()));
        assertTrue(splash.get().isFinishing());
        splash.pause().stop().destroy();
    }

    /** A second start finds the splash background the first one cached; with maintenance switched on since, it shows the
     *  maintenance notice of the upkeep address the backend sent, and doesn't go on to Main. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the cached background is decoded from its file, as on a device
    public void secondStartWithMaintenanceOnShowsTheUpkeepNotice() throws Exception {
        T1Session.signIn();
        firstStart();
        assertTrue(LocalBackend.await(() -> StorageUtils.listCacheFiles("splash_background_image_cache") != null
                && StorageUtils.listCacheFiles("splash_background_image_cache").length == 1
                && !StorageUtils.listCacheFiles("splash_background_image_cache")[0].getName().endsWith(".part")));
        assertEquals(LocalBackend.start() + "/upkeep", SplashScreenActivity.getUpkeepUrl());
        System.setProperty("welretro.backend.upkeep", "true");
        try {
            SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            assertNotNull(splash.backgroundImage.getDrawable());
            assertTrue(LocalBackend.await(() -> ShadowDialog.getLatestDialog() instanceof PopupDialog && ShadowDialog.getLatestDialog().isShowing()));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));   // the splash's wait and countdown pass
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            LocalBackend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.messages_close));   // the notice's close leaves the app
            assertTrue(splash.isFinishing());
        } finally {
            System.clearProperty("welretro.backend.upkeep");
        }
    }

    /** A device signed out elsewhere starts the app: the inactive-session screen shows the backend's buttons; its OK signs out. */
    @Test
    public void inactiveSessionOkSignsOut() throws Exception {
        String account = "inactive-" + System.nanoTime();
        T1Session.signIn(account);
        T1Session.call("removeAllSessions", "", T1Session.login(account));
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // (The test clock runs on while frames are drawn, through the splash's 4 s wait and 15 s countdown: their offline
        // start of Main is recorded too. On a device the inactive screen's CLEAR_TASK ends the splash, whose onDestroy stops them.)
        Intent[] next = new Intent[1];
        assertTrue(LocalBackend.await(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (InActiveSessionActivity.class.getName().equals(T1Session.nameOf(i))) next[0] = i;
            }
            return next[0] != null;
        }));
        InActiveSessionActivity screen = Robolectric.buildActivity(InActiveSessionActivity.class, next[0]).setup().get();
        assertEquals("Close", screen.secondaryButton.getText().toString());
        screen.primaryButton.performClick();
        assertTrue(LocalBackend.await(() -> T1Session.prefs().getString("TOKEN", null) == null));
    }

    /** The server is up: Main opens and gets its replies without telling that the server is not available. */
    @Test
    public void mainDoesNotTellOfAServerOutageThatWasNot() throws Exception {
        JobsSession.signIn("outage");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent[] next = new Intent[1];
        assertTrue(LocalBackend.await(() -> (next[0] = shadowOf(splash).peekNextStartedActivity()) != null));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        View notice = main.findViewById(net.welretro.android.R.id.main_server_disabled_text);
        assertFalse(notice.isShown());
        assertFalse(LocalBackend.await(notice::isShown));   // through Main's first replies
    }

    /** Settings' support row opens the no-connection dialog with its header (icon, close), as the header helper sets it up. */
    @Test
    public void noConnectionDialogOpensWithItsHeader() throws Exception {
        T1Session.signIn();
        net.welretro.android.activities.SettingActivity settings = Robolectric.buildActivity(net.welretro.android.activities.SettingActivity.class).setup().get();
        settings.findViewById(net.welretro.android.R.id.supportButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        app.dialogs2.LoadingRetryDialog dialog = JobsSession.find(settings.getSupportFragmentManager(), app.dialogs2.LoadingRetryDialog.class);
        assertEquals(View.VISIBLE, dialog.dialogView.findViewById(net.welretro.android.R.id.dialog_header_icon).getVisibility());
        dialog.dialogView.findViewById(net.welretro.android.R.id.close_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
    }
}
