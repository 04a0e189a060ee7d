package net.welretro.android.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;
import com.google.gson.JsonObject;


import net.welretro.android.LocalBackend;
import net.welretro.android.database.AppDatabase;
import net.welretro.android.main.MyApplication;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** Test helper for T1's jobs: accounts on the local backend, stored the way the login screen stores them. */
final class T1Session {
    private T1Session() {
    }

    /**
     * Starts each test on this test's application: the app keeps its first Application and database in
     * statics (one per process on a device), so they are pointed at the new one here.
     */
    static void reset() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MyApplication.instance = (MyApplication) app;
        if (AppDatabase.instance != null) AppDatabase.instance.close();
        MyApplication.database = null;
        AppDatabase.instance = null;
        for (String name : new String[] {"USER", "generalSharedPref", "INITIALTOKEN", "DIALOG_DATE"}) {
            app.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().commit();
        }
        // As FirebaseInitProvider does at process start: Robolectric runs the provider for the first application only.
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app);
        LocalBackend.start();
    }

    /** Calls an endpoint of the local backend with a form body; returns the reply (envelope or 406 body). */
    static JsonObject call(String endpoint, String form, String token) throws Exception {
        return LocalBackend.post(endpoint, form, token);
    }

    /** Signs the Google account in once more (a new session, as from another device); returns the session's token. */
    static String login(String account) throws Exception {
        return call("verifyGoogleSignIn", "id_token=" + account, null).getAsJsonObject("result").get("token").getAsString();
    }

    /** A session of the account stored in USER as the login screen leaves it; returns its token. */
    static String signIn(String account) throws Exception {
        JsonObject result = call("verifyGoogleSignIn", "id_token=" + account, null).getAsJsonObject("result");
        String token = result.get("token").getAsString();
        prefs().edit().putString("TOKEN", token)
                .putInt("USER_ID", result.getAsJsonObject("user").get("id").getAsInt())
                .putBoolean("IS_REGISTERED", true).commit();
        return token;
    }

    static String signIn() throws Exception {
        return signIn("t1-" + System.nanoTime());
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("USER", Context.MODE_PRIVATE);
    }

    /** The first activity the app started, waiting (main looper running) until one is; the others are dropped. */
    static Intent nextStarted() throws InterruptedException {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent[] first = new Intent[1];
        LocalBackend.await(() -> {
            // The shadow hands the started activities back newest first.
            for (Intent i = app.getNextStartedActivity(); i != null; i = app.getNextStartedActivity()) first[0] = i;
            return first[0] != null;
        });
        return first[0];
    }

    static String nameOf(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
