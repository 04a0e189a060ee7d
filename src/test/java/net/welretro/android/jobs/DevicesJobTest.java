package net.welretro.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import net.welretro.android.LocalBackend;
import net.welretro.android.R;
import net.welretro.android.activities.ActiveDevicesActivity;
import net.welretro.android.activities.InActiveSessionActivity;
import net.welretro.android.activities.SplashScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 19: active devices, logout, and the 406 user-access replies ApiCallback acts on. */
@RunWith(RobolectricTestRunner.class)
public class DevicesJobTest {
    @Before
    public void setUp() throws Exception {
        T1Session.reset();
    }

    static boolean refused(String token) throws Exception {
        return T1Session.call("getAllSessions", "", token).has("code");
    }

    /** The device list shows the other session; "remove all" (confirmed) signs that device out on the server. */
    @Test
    public void removeAllSignsOtherDevicesOut() throws Exception {
        String account = "dev-" + System.nanoTime();
        T1Session.signIn(account);
        String other = T1Session.login(account);
        ActiveDevicesActivity screen = Robolectric.buildActivity(ActiveDevicesActivity.class).setup().get();
        assertTrue(LocalBackend.await(() -> !screen.devices.isEmpty()));
        screen.findViewById(R.id.remove_all_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtAction).performClick();
        assertTrue(LocalBackend.await(() -> {
            try {
                return refused(other);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));
    }

    /** A device signed out elsewhere starts the app: the 406 inactive_session opens the inactive-session screen. */
    @Test
    public void signedOutDeviceOpensInactiveSession() throws Exception {
        String account = "dev-" + System.nanoTime();
        T1Session.signIn(account);
        String keeper = T1Session.login(account);
        T1Session.call("removeAllSessions", "", keeper);
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        Intent next = T1Session.nextStarted();
        assertEquals(InActiveSessionActivity.class.getName(), T1Session.nameOf(next));
        InActiveSessionActivity screen = Robolectric.buildActivity(InActiveSessionActivity.class, next).setup().get();
        assertEquals("This device was signed out from another device.", screen.messageText.getText().toString());
    }

    /** A start whose request gets a 406 without a body (no error object to read) crashes nothing: the user stays signed in and no access error is taken as handled. */
    @Test
    public void a406WithoutABodyCrashesNothing() throws Exception {
        String token = T1Session.signIn();
        net.welretro.android.webservice.WelretroApiService up = net.welretro.android.webservice.ApiClient.apiService;
        java.util.concurrent.atomic.AtomicInteger answered = new java.util.concurrent.atomic.AtomicInteger();
        okhttp3.OkHttpClient client = JobsSession.answering(406, "", answered);
        net.welretro.android.webservice.ApiClient.apiService = app.callbacks.AppUtils.createRetrofitBuilder(client).build()
                .create(net.welretro.android.webservice.WelretroApiService.class);
        try {
            Robolectric.buildActivity(SplashScreenActivity.class).setup();
            assertTrue(LocalBackend.await(() -> answered.get() > 0 && client.dispatcher().runningCallsCount() == 0 && client.dispatcher().queuedCallsCount() == 0));
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        } finally {
            net.welretro.android.webservice.ApiClient.apiService = up;
        }
        assertEquals(token, T1Session.prefs().getString("TOKEN", null));
        assertFalse(net.welretro.android.main.MyApplication.instance.enabledFlag);
    }

    /** A token the server doesn't know (406 invalid_token) logs the user out: the stored token is gone. */
    @Test
    public void unknownTokenLogsOut() throws Exception {
        T1Session.prefs().edit().putString("TOKEN", "wt.0.unknown").putInt("USER_ID", 1).commit();
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        assertTrue(LocalBackend.await(() -> T1Session.prefs().getString("TOKEN", null) == null));
        assertNull(T1Session.prefs().getString("TOKEN", null));
    }

    /** An app older than the one this account last used (406 illegal_downgrade) starts over from the splash, still signed in. */
    @Test
    public void olderAppVersionRestarts() throws Exception {
        String token = T1Session.signIn();
        T1Session.call("initializeRequest", "app_version=999.0", token);
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        assertEquals(SplashScreenActivity.class.getName(), T1Session.nameOf(T1Session.nextStarted()));
        assertEquals(token, T1Session.prefs().getString("TOKEN", null));
    }
}
