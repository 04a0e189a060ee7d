package net.welretro.android.jobs;

import android.app.Activity;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;

import java.net.URLEncoder;

import net.welretro.android.LocalBackend;
import net.welretro.android.activities.SplashScreenActivity;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/** T8's test helper: a fresh account on the local backend, signed in the way Splash expects, then the start to Main. */
final class T8Session {
    static String url;
    static String token;

    private T8Session() {
    }

    /** Calls one endpoint of the local backend directly (form POST) and returns its envelope. */
    static JsonObject call(String endpoint, String form) throws Exception {
        return LocalBackend.post(endpoint, form, token);
    }

    /** Signs a new account in (as the Google sign-in reply would) and stores the session where the app keeps it. */
    static JsonObject signIn(String name) throws Exception {
        url = LocalBackend.start();
        // Each test is a fresh install: the database singleton of the previous one is let go.
        net.welretro.android.database.AppDatabase.instance = null;
        token = null;
        JsonObject result = call("verifyGoogleSignIn", "id_token=" + URLEncoder.encode(name + System.nanoTime(), "UTF-8"))
                .getAsJsonObject("result");
        token = result.get("token").getAsString();
        call("register", "full_name=" + name);
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("USER", 0).edit().putString("TOKEN", token)
                .putInt("USER_ID", result.getAsJsonObject("user").get("id").getAsInt()).commit();
        return result.getAsJsonObject("user");
    }

    /** Runs the start the program runs (Splash, initializeRequest, config stored) until it opens Main; returns that intent. */
    static android.content.Intent start() throws Exception {
        org.robolectric.android.controller.ActivityController<SplashScreenActivity> controller = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        Activity splash = controller.get();
        final android.content.Intent[] next = new android.content.Intent[1];
        LocalBackend.await(() -> (next[0] = Shadows.shadowOf(splash).peekNextStartedActivity()) != null
                && next[0].getComponent().getClassName().endsWith("MainActivity"));
        // The splash finished itself on opening Main; it ends as the system ends it (its wait and countdown with it).
        if (splash.isFinishing()) controller.pause().stop().destroy();
        return Shadows.shadowOf(splash).getNextStartedActivity();
    }

    /** Lays a list out on a phone-sized screen so its rows exist to be tapped. */
    static void layout(android.view.View list) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}
