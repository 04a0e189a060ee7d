package net.welretro.android.jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import net.welretro.android.LocalBackend;
import net.welretro.android.R;
import net.welretro.android.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dialog2.ChoiceDialog;
import app.dialogs2.ReportTrackDialog;
import app.dialogs2.TrackOptionsDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import net.welretro.android.activities.PlayerActivity;
import net.welretro.android.struct.Track;
import org.robolectric.shadows.ShadowToast;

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

    /** From the player's options the user reports the playing track for a reason; the backend files it and its answer is shown. */
    @Test
    public void trackReportFromThePlayerReachesTheBackend() throws Exception {
        T8Session.signIn("Reporter");
        T8Session.start();
        ArrayList<Track> tracks = new Gson().fromJson(T8Session.call("getTrendingTracks", "page=1").getAsJsonObject("result")
                .get("tracks"), new TypeToken<ArrayList<Track>>() { }.getType());
        PlayerActivity player = PlaybackJobTest.play(tracks, 0, "getTrendingTracks");
        player.moreButton.performClick();
        TrackOptionsDialog[] options = new TrackOptionsDialog[1];
        assertTrue(LocalBackend.await(() -> (options[0] = T3Session.find(player.getSupportFragmentManager(), TrackOptionsDialog.class)) != null));
        options[0].trackOptionsRow.performClick();
        ReportTrackDialog[] report = new ReportTrackDialog[1];
        assertTrue(LocalBackend.await(() -> (report[0] = T3Session.find(player.getSupportFragmentManager(), ReportTrackDialog.class)) != null
                && report[0].recyclerView != null));
        T8Session.layout(report[0].recyclerView);
        report[0].recyclerView.getChildAt(1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtAction).performClick();
        assertTrue(LocalBackend.await(() -> ShadowToast.getLatestToast() != null && ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.txt_share_count)).getText().toString().contains("your report #")));
    }
}
