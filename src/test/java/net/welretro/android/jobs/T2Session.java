package net.welretro.android.jobs;

import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;

import java.net.URLEncoder;

import net.welretro.android.LocalBackend;
import net.welretro.android.activities.MainActivity;
import net.welretro.android.activities.SplashScreenActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Accounts at the local backend for the social and notification jobs, and the app opened as one of them. */
final class T2Session {
    private static final java.util.Map<String, Integer> USER_IDS = new java.util.HashMap<>();

    private T2Session() {
    }

    static void start() throws Exception {
        // One process, one application: the app keeps the first instance in a static, which outlives a test's application.
        net.welretro.android.main.MyApplication.instance = (net.welretro.android.main.MyApplication) org.robolectric.RuntimeEnvironment.getApplication();
        LocalBackend.start();
    }

    /** The backend's whole reply to a form POST made with the given session token (null: none). */
    static JsonObject post(String endpoint, String token, String form) throws Exception {
        return LocalBackend.post(endpoint, form, token);
    }

    /** A new registered account with this username; returns its session token. */
    static String account(String username) throws Exception {
        JsonObject result = post("verifyGoogleSignIn", null, "id_token=" + username + System.nanoTime()).getAsJsonObject("result");
        String token = result.get("token").getAsString();
        USER_IDS.put(token, result.getAsJsonObject("user").get("id").getAsInt());
        post("register", token, "full_name=" + URLEncoder.encode(username, "UTF-8"));
        post("setUsername", token, "username=" + username);
        return token;
    }

    /** The social token of the account behind a session token. */
    static String socialToken(String token) throws Exception {
        return post("getSocialProfile", token, "").getAsJsonObject("result").getAsJsonObject("social_profile").get("token").getAsString();
    }

    /** Keeps the session where the app's sign-in keeps it, then opens the app from its launcher up to Main. */
    static MainActivity openMainAs(String token) throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("USER", Context.MODE_PRIVATE).edit()
                .putString("TOKEN", token).putInt("USER_ID", USER_IDS.get(token)).commit();
        org.robolectric.android.controller.ActivityController<SplashScreenActivity> controller =
                Robolectric.buildActivity(SplashScreenActivity.class).setup();
        SplashScreenActivity splash = controller.get();
        Intent[] next = new Intent[1];
        LocalBackend.await(() -> (next[0] = Shadows.shadowOf(splash).peekNextStartedActivity()) != null
                && MainActivity.class.getName().equals(next[0].getComponent().getClassName()));
        // The splash finished itself on opening Main; its lifecycle ends as the system ends it (else its
        // retry countdown runs on and puts the app in offline mode).
        if (splash.isFinishing()) controller.pause().stop().destroy();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        LocalBackend.await(() -> false);
        return main;
    }
}
