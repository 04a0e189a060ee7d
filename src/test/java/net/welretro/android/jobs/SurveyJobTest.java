/*
 * Drives the app under Robolectric against the local backend through the survey and report flows:
 * Main's survey dialog answered yes or no, and reports filed from the player's options, the artist
 * page's menu and the lyrics panel. Each test signs in a named account with T8Session, opens an
 * activity, then polls with LocalBackend.await until the expected dialog, fragment or toast turns
 * up, since backend replies arrive asynchronously. The report tests share confirmFirstReason,
 * which picks and confirms the first listed reason, and toast, which reads the app's last toast to
 * see the backend's answer. The survey tests then ask the backend through getSurveyInfo whether it
 * still wants to show the survey.
 */
package net.welretro.android.jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import app.dialog2.ChoiceDialog;
import app.dialogs.PlayerDelayedTask;
import app.dialogs2.LyricReportDialog;
import app.dialogs2.ReportArtistDialog;
import app.dialogs2.ReportTrackDialog;
import app.dialogs2.TrackOptionsDialog;
import app.screens.ArtistFragment;

import net.welretro.android.LocalBackend;
import net.welretro.android.R;
import net.welretro.android.activities.MainActivity;
import net.welretro.android.activities.PlayerActivity;
import net.welretro.android.activities.SplashScreenActivity;
import net.welretro.android.struct.Artist;
import net.welretro.android.struct.Track;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 21: Main asks for the survey, the user answers, the backend keeps the answer and stops asking; reports of a track, an artist and a lyric. */
@RunWith(RobolectricTestRunner.class)
public class SurveyJobTest {
    @Test
    public void surveyIsAnsweredOnce() throws Exception {
        T8Session.signIn("Survey Taker");
        Robolectric.buildActivity(MainActivity.class, T8Session.start()).setup();
        // A one-element array lets the lambda hand back the dialog it found, since a captured
        // local must stay effectively final.
        Dialog[] survey = new Dialog[1];
        assertTrue(LocalBackend.await(() -> (survey[0] = ShadowDialog.getLatestDialog()) instanceof ChoiceDialog));
        LocalBackend.tap(survey[0].findViewById(R.id.feedback_yes));
        // Polls until the backend reports show_dialog as false; the checked exception from call is
        // rethrown unchecked because the lambda cannot throw it.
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
        // The tracks come straight from the backend's first trending page; the TypeToken keeps the
        // ArrayList's element type, which Gson cannot see at runtime otherwise.
        ArrayList<Track> tracks = new Gson().fromJson(T8Session.call("getTrendingTracks", "page=1").getAsJsonObject("result")
                .get("tracks"), new TypeToken<ArrayList<Track>>() { }.getType());
        PlayerActivity player = PlaybackJobTest.play(tracks, 0, "getTrendingTracks");
        player.moreButton.performClick();
        TrackOptionsDialog[] options = new TrackOptionsDialog[1];
        // The options dialog is looked up in the player's fragment manager, and the wait repeats
        // until it has been attached.
        assertTrue(LocalBackend.await(() -> (options[0] = T3Session.find(player.getSupportFragmentManager(), TrackOptionsDialog.class)) != null));
        options[0].trackOptionsRow.performClick();
        ReportTrackDialog[] report = new ReportTrackDialog[1];
        // The reasons list must also exist, because confirmFirstReason lays it out and taps its
        // first row.
        assertTrue(LocalBackend.await(() -> (report[0] = T3Session.find(player.getSupportFragmentManager(), ReportTrackDialog.class)) != null
                && report[0].recyclerView != null));
        confirmFirstReason(report[0].recyclerView);
        // The toast carries the backend's reply, so the report number in it shows the report was
        // filed.
        assertTrue(LocalBackend.await(() -> toast().contains("your report #")));
    }

    /** The artist page's menu reports the artist (its own call); the player's lyrics panel reports the lyric (its own dialog and call). */
    @Test
    public void artistAndLyricReportsReachTheBackend() throws Exception {
        T8Session.signIn("Critic");
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // Main is built from the very intent the splash queued, once that intent exists.
        assertTrue(LocalBackend.await(() -> shadowOf(splash.get()).peekNextStartedActivity() != null));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash.get()).getNextStartedActivity()).setup().get();
        // The splash finished itself; the system would destroy it, which ends its offline countdown.
        splash.destroy();
        // Artist 3 is fetched from the backend and handed to the home fragment as if the user had
        // tapped it.
        main.homeFragment.onArtistClick(new Gson().fromJson(T8Session.call("getArtistData", "artist_id=3")
                .getAsJsonObject("result").get("artist"), Artist.class));
        ArtistFragment[] page = new ArtistFragment[1];
        assertTrue(LocalBackend.await(() -> (page[0] = T3Session.find(main.getSupportFragmentManager(), ArtistFragment.class)) != null));
        // The cover tap comes first; the report entry is then taken from the page's popup.
        page[0].rootView.findViewById(R.id.img_cover).performClick();
        page[0].popup.getContentView().findViewById(R.id.report).performClick();
        ReportArtistDialog[] report = new ReportArtistDialog[1];
        assertTrue(LocalBackend.await(() -> (report[0] = T3Session.find(main.getSupportFragmentManager(), ReportArtistDialog.class)) != null
                && report[0].recyclerView != null));
        confirmFirstReason(report[0].recyclerView);
        assertTrue(LocalBackend.await(() -> toast().contains("your report #")));

        ArrayList<Track> tracks = new Gson().fromJson(T8Session.call("getTrendingTracks", "page=1").getAsJsonObject("result")
                .get("tracks"), new TypeToken<ArrayList<Track>>() { }.getType());
        PlayerActivity player = PlaybackJobTest.play(tracks, 0, "getTrendingTracks");
        // Runs the player's delayed task at once instead of waiting on the clock; the next wait
        // checks that the current track's lyrics have loaded before the lyrics panel is used.
        new PlayerDelayedTask(player, 1).run();
        assertTrue(LocalBackend.await(() -> player.limitationState.getTrackAtCurrentIndex().getLyrics() != null));
        player.findViewById(R.id.frame_action).performClick();
        LyricReportDialog[] lyric = new LyricReportDialog[1];
        assertTrue(LocalBackend.await(() -> (lyric[0] = T3Session.find(player.getSupportFragmentManager(), LyricReportDialog.class)) != null
                && lyric[0].recyclerView != null));
        confirmFirstReason(lyric[0].recyclerView);
        // Unlike the track and artist reports, the lyric report's toast is matched against a
        // string resource rather than a report number.
        assertTrue(LocalBackend.await(() -> toast().equals(player.getString(R.string.splash_dialog_task_message))));
    }

    /** "No" to the survey opens the follow-up form: an empty answer is refused there, a written one reaches the backend, which files it and stops asking. */
    @Test
    public void surveysWrittenAnswerReachesTheBackend() throws Exception {
        T8Session.signIn("Survey Critic");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, T8Session.start()).setup().get();
        Dialog[] survey = new Dialog[1];
        assertTrue(LocalBackend.await(() -> (survey[0] = ShadowDialog.getLatestDialog()) instanceof ChoiceDialog));
        LocalBackend.tap(survey[0].findViewById(R.id.feedback_no));
        app.dialogs2.ReportDialog2[] form = new app.dialogs2.ReportDialog2[1];
        assertTrue(LocalBackend.await(() -> (form[0] = T3Session.find(main.getSupportFragmentManager(), app.dialogs2.ReportDialog2.class)) != null
                && form[0].descriptionInput != null));
        // Submitting with the description still empty must show the error text instead of sending
        // anything.
        form[0].submitButton.performClick();
        assertTrue(form[0].errorText.getVisibility() == View.VISIBLE);
        form[0].descriptionInput.setText("More jazz, please");
        form[0].submitButton.performClick();
        assertTrue(LocalBackend.await(() -> toast().contains("your report #")));
        // After a written answer is accepted the form is gone from the fragment manager, and the
        // backend has stopped asking.
        assertFalse(form[0].isAdded());
        assertFalse(T8Session.call("getSurveyInfo", "").getAsJsonObject("result").get("show_dialog").getAsBoolean());
    }

    /** Taps the first reason the report dialog lists and confirms it. */
    static void confirmFirstReason(RecyclerView reasons) {
        // A RecyclerView has no child views until it is laid out, so without this getChildAt(0)
        // would return null.
        T8Session.layout(reasons);
        // A report row answers on the row, a lyric report row on its title.
        View row = reasons.getChildAt(0), title = row.findViewById(R.id.txt_share_count);
        (title.hasOnClickListeners() ? title : row).performClick();
        // Tapping a reason opens a confirmation dialog; its txtAction view sends the report.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtAction).performClick();
    }

    /** The text of the app's last toast, "" before any. */
    static String toast() {
        // Returns an empty string when no toast has appeared yet, so the callers' contains and
        // equals checks stay false instead of failing on null; otherwise the text is read from the
        // toast's custom view.
        return ShadowToast.getLatestToast() == null ? ""
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.txt_share_count)).getText().toString();
    }
}
