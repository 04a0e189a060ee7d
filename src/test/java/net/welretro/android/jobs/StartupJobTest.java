package net.welretro.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;

import net.welretro.android.LocalBackend;
import net.welretro.android.activities.LoginActivity;
import net.welretro.android.activities.MainActivity;
import net.welretro.android.activities.SplashScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
