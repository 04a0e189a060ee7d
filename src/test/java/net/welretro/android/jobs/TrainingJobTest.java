package net.welretro.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import net.welretro.android.LocalBackend;
import net.welretro.android.R;
import net.welretro.android.activities.AdvertisingActivity;
import net.welretro.android.activities.LoginActivity;
import net.welretro.android.activities.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 23: the onboarding the first run shows before login. */
@RunWith(RobolectricTestRunner.class)
public class TrainingJobTest {
    /** A fresh install: the splash shows the onboarding; "let's go" marks it seen and opens login. */
    @Test
    public void firstRunShowsOnboardingThenLogin() throws Exception {
        T1Session.reset();
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        Intent next = T1Session.nextStarted();
        assertEquals(AdvertisingActivity.class.getName(), T1Session.nameOf(next));
        AdvertisingActivity screen = Robolectric.buildActivity(AdvertisingActivity.class, next).setup().get();
        screen.findViewById(R.id.ll_letsGo).performClick();
        assertEquals(LoginActivity.class.getName(), T1Session.nameOf(T1Session.nextStarted()));
        assertTrue(screen.isFinishing());
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("generalSharedPref", 0)
                .getBoolean("sharedSeenTrainingActivityBeforeLogin", false));
    }
}
