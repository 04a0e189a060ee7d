package net.welretro.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs2.FaqDetailDialog;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.welretro.android.LocalBackend;
import net.welretro.android.R;
import net.welretro.android.activities.AddTicketActivity;
import net.welretro.android.activities.TicketRepliesActivity;
import net.welretro.android.struct.TicketReply;
import net.welretro.android.activities.SplashScreenActivity;
import net.welretro.android.activities.TicketActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import ticket.FaqFragment;
import ticket.TicketHomeFragment;
import ticket.TicketListFragment;

/** Job 10: support tickets and FAQ. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TicketJobTest {

    private String url;

    @Before
    public void signIn() throws Exception {
        url = LocalBackend.start();
        // Signs in through the backend's Google stand-in and stores the session as the login screen does.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url + "/verifyGoogleSignIn")
                .post(new FormBody.Builder().add("id_token", "tickets-" + System.nanoTime()).build()).build()).execute()) {
            JsonObject res = JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonObject("result");
            RuntimeEnvironment.getApplication().getSharedPreferences("USER", Context.MODE_PRIVATE).edit()
                    .putString("TOKEN", res.get("token").getAsString())
                    .putInt("USER_ID", res.getAsJsonObject("user").get("id").getAsInt()).commit();
        }
    }

    /** Runs the splash as the program starts, until it hands over to the main screen (config stored). */
    private void startApp() throws Exception {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertTrue(LocalBackend.await(() -> shadowOf(splash).peekNextStartedActivity() != null));
    }

    /** Row i of a list, laid out, as the user taps it. */
    private static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static Fragment shown(TicketActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.mainFrame);
    }

    /** The job as the user runs it: support list, FAQ category, question, new ticket, its thread. */
    @Test
    public void createsTicketFromFaqAndOpensItsThread() throws Exception {
        startApp();
        TicketActivity support = Robolectric.buildActivity(TicketActivity.class).setup().get();
        TicketListFragment list = (TicketListFragment) shown(support);
        assertTrue(LocalBackend.await(() -> !list.loading));
        assertEquals(View.VISIBLE, list.emptyLayout.getVisibility());

        list.fabButton.performClick();
        LocalBackend.await(() -> shown(support) instanceof TicketHomeFragment && !((TicketHomeFragment) shown(support)).items.isEmpty());
        TicketHomeFragment home = (TicketHomeFragment) shown(support);
        row(home.recyclerView, 0).findViewById(R.id.container).performClick();   // "Account"
        LocalBackend.await(() -> shown(support) instanceof FaqFragment);
        FaqFragment faqs = (FaqFragment) shown(support);
        assertEquals("Account", faqs.titleView.getText().toString());
        row(faqs.recyclerView, 0).findViewById(R.id.frame_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FaqDetailDialog answer = (FaqDetailDialog) support.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FaqDetailDialog).findFirst().get();
        answer.dismissView.performClick();   // "my question isn't answered: write a ticket"

        Intent write = shadowOf(support).getNextStartedActivity();
        AddTicketActivity form = Robolectric.buildActivity(AddTicketActivity.class, write).setup().get();
        String question = form.subjectInput.getText().toString();
        assertFalse(question.isEmpty());
        form.descriptionInput.setText("The app signs me out every morning.");
        form.submitButton.performClick();
        assertTrue(LocalBackend.await(form::isFinishing));
        assertTrue(support.isFinishing());

        Intent thread = shadowOf(form).getNextStartedActivity();
        TicketRepliesActivity replies = Robolectric.buildActivity(TicketRepliesActivity.class, thread).setup().get();
        assertTrue(LocalBackend.await(() -> replies.ticket != null));
        assertEquals(question, replies.subjectText.getText().toString());
        assertEquals(1, replies.replyItems.size());
        assertEquals("The app signs me out every morning.", ((TicketReply) replies.replyItems.get(0)).getDescription());
    }
}
