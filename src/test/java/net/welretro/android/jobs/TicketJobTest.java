package net.welretro.android.jobs;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.welretro.android.LocalBackend;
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
        assertTrue(LocalBackend.await(() -> org.robolectric.Shadows.shadowOf(splash).peekNextStartedActivity() != null));
    }

    @Test
    public void probe() throws Exception {
        startApp();
        System.out.println("OFFLINE " + net.welretro.android.main.MyApplication.isOfflineMode() + " " + RuntimeEnvironment.getApplication().getSharedPreferences("generalSharedPref", 0).getAll());
        TicketActivity a = Robolectric.buildActivity(TicketActivity.class).setup().get();
        ticket.TicketListFragment list = (ticket.TicketListFragment) a.getSupportFragmentManager().findFragmentById(net.welretro.android.R.id.mainFrame);
        LocalBackend.await(() -> !list.loading);
        System.out.println("EMPTY " + list.emptyLayout.getVisibility() + " " + list.emptyText.getVisibility() + " items " + list.items.size());
        list.fabButton.performClick();
        LocalBackend.await(() -> false);
        System.out.println("FRAG " + a.getSupportFragmentManager().findFragmentById(net.welretro.android.R.id.mainFrame));
    }
}
