/*
 * Robolectric tests drive the first-run and training screens through their click handlers and
 * check where each one leads. The splash screen starts the onboarding screen, whose "let's go"
 * button starts login, finishes itself and sets a shared-preference flag. The download tutorial
 * hands only the tracks left checked to its download fragment, and the training screen lists three
 * tracks and shows its selection bar once one is checked. Each test calls T1Session.reset() first,
 * and each next screen is built by the test from the intent that T1Session hands back.
 */
package net.welretro.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import net.welretro.android.LocalBackend;
import net.welretro.android.R;
import net.welretro.android.activities.AdvertisingActivity;
import net.welretro.android.activities.DownloadTrainingActivity;
import net.welretro.android.activities.LoginActivity;
import net.welretro.android.activities.SplashScreenActivity;
import net.welretro.android.activities.TrainingActivity;

import org.junit.Test;

import ui.TrainingDownloadFragment;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 23: the onboarding the first run shows before login, and the download tutorial. */
@RunWith(RobolectricTestRunner.class)
public class TrainingJobTest {
    /** A fresh install: the splash shows the onboarding; "let's go" marks it seen and opens login. */
    @Test
    public void firstRunShowsOnboardingThenLogin() throws Exception {
        T1Session.reset();
        // setup() takes the splash through create, start and resume, so the activity it starts is
        // recorded by then.
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        Intent next = T1Session.nextStarted();
        assertEquals(AdvertisingActivity.class.getName(), T1Session.nameOf(next));
        // Built from the recorded intent, so the onboarding screen gets whatever extras the splash
        // put in it.
        AdvertisingActivity screen = Robolectric.buildActivity(AdvertisingActivity.class, next).setup().get();
        screen.findViewById(R.id.ll_letsGo).performClick();
        assertEquals(LoginActivity.class.getName(), T1Session.nameOf(T1Session.nextStarted()));
        assertTrue(screen.isFinishing());
        // The default of false makes the assert fail if the flag was never written; mode 0 is
        // MODE_PRIVATE.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("generalSharedPref", 0)
                .getBoolean("sharedSeenTrainingActivityBeforeLogin", false));
    }

    /** The download tutorial: a checked track goes to the tutorial's download list when download is pressed. */
    @Test
    public void downloadTutorialTakesCheckedTrack() throws Exception {
        T1Session.reset();
        DownloadTrainingActivity screen = Robolectric.buildActivity(DownloadTrainingActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rec_trainingTracks);
        // A RecyclerView creates no rows until it is measured and laid out, so without this
        // getChildAt(0) would be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.cb_select).performClick();
        screen.findViewById(R.id.txt_trainingDownload).performClick();
        // Runs the main thread's pending work, so the fragment that the download click added can
        // be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        TrainingDownloadFragment shown = (TrainingDownloadFragment) screen.getSupportFragmentManager().findFragmentByTag("trainingDownloadFragment");
        // One item, for the one checked row, and it is marked as downloading.
        assertEquals(1, shown.items.size());
        assertTrue(shown.items.get(0).downloading);
    }

    /** A track checked, unchecked and checked again, and one checked then unchecked: download takes the first once, the other not. */
    @Test
    public void downloadTutorialTakesEachCheckedTrackOnceAndNoUncheckedOne() throws Exception {
        T1Session.reset();
        DownloadTrainingActivity screen = Robolectric.buildActivity(DownloadTrainingActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rec_trainingTracks);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View first = list.getChildAt(0).findViewById(R.id.cb_select);
        View second = list.getChildAt(1).findViewById(R.id.cb_select);
        // An odd number of clicks leaves the first row checked and an even number leaves the
        // second unchecked; download must count the first once and skip the second.
        first.performClick();
        first.performClick();
        first.performClick();
        second.performClick();
        second.performClick();
        screen.findViewById(R.id.txt_trainingDownload).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TrainingDownloadFragment shown = (TrainingDownloadFragment) screen.getSupportFragmentManager().findFragmentByTag("trainingDownloadFragment");
        assertEquals(1, shown.items.size());
        // Matching the travel title shows that the kept item is the first row's track.
        assertEquals(screen.getString(R.string.travel), shown.items.get(0).title);
    }

    /** The training screen opened as its intent opens it (no extras): its first page lists the tracks to check. */
    @Test
    public void trainingScreenShowsItsPages() throws Exception {
        T1Session.reset();
        // An intent with no extras, as the screen is opened normally.
        TrainingActivity screen = Robolectric.buildActivity(TrainingActivity.class, new Intent(RuntimeEnvironment.getApplication(), TrainingActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = screen.getWindow().getDecorView();
        // The whole decor view is measured, so the list gets its size from the screen's layout and
        // creates its rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        RecyclerView list = screen.findViewById(R.id.rec_trainingTracks);
        // All three tracks are laid out as rows at this size.
        assertEquals(3, list.getChildCount());
        list.getChildAt(0).findViewById(R.id.cb_select).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_trainingSelectionBar).getVisibility());
    }
}
