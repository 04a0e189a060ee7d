package net.welretro.android.jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import net.welretro.android.LocalBackend;
import net.welretro.android.R;
import net.welretro.android.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dialog2.ChoiceDialog;

/** Job 21: Main asks for the survey, the user answers, the backend keeps the answer and stops asking. */
@RunWith(RobolectricTestRunner.class)
public class SurveyJobTest {
    @Test
    public void surveyIsAnsweredOnce() throws Exception {
        T8Session.signIn("Survey Taker");
        Robolectric.buildActivity(MainActivity.class, T8Session.start()).setup();
        Dialog[] survey = new Dialog[1];
        assertTrue(LocalBackend.await(() -> (survey[0] = ShadowDialog.getLatestDialog()) instanceof ChoiceDialog));
        survey[0].findViewById(R.id.feedback_yes).performClick();
        assertTrue(LocalBackend.await(() -> {
            try {
                return !T8Session.call("getSurveyInfo", "").getAsJsonObject("result").get("show_dialog").getAsBoolean();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }));
    }
}
