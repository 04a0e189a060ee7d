package net.welretro.android.jobs;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;

import java.net.URLEncoder;

import net.welretro.android.LocalBackend;
import net.welretro.android.activities.MainActivity;
import net.welretro.android.activities.SplashScreenActivity;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/** Signs a fresh user in at the local backend and stores the session as the app's sign-in does (USER prefs). */
final class JobsSession {
    private JobsSession() {
    }

    /** Opens the app from its launcher as a signed-in user: the splash initializes, then Main starts. */
    static MainActivity openMain() throws Exception {
        org.robolectric.android.controller.ActivityController<SplashScreenActivity> controller =
                Robolectric.buildActivity(SplashScreenActivity.class).setup();
        SplashScreenActivity splash = controller.get();
        Intent[] next = new Intent[1];
        LocalBackend.await(() -> (next[0] = Shadows.shadowOf(splash).peekNextStartedActivity()) != null
                && MainActivity.class.getName().equals(next[0].getComponent().getClassName()));
        // The splash finished itself on opening Main; its lifecycle ends as the system ends it.
        if (splash.isFinishing()) controller.pause().stop().destroy();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        LocalBackend.await(() -> false);
        return main;
    }

    /** Returns the backend's answer to a form POST made with the stored token (null: none). */
    static JsonObject post(String endpoint, String token, String form) throws Exception {
        return LocalBackend.post(endpoint, form, token);
    }

    /** A new account (Google sign-in with a fresh id token), saved to USER as the login saves it. */
    static String signIn(String name) throws Exception {
        // Each test is a fresh process: the application object of this test is the app's instance.
        net.welretro.android.main.MyApplication.instance = (net.welretro.android.main.MyApplication) RuntimeEnvironment.getApplication();
        JsonObject result = post("verifyGoogleSignIn", null, "id_token=" + URLEncoder.encode(name + System.nanoTime(), "UTF-8"))
                .getAsJsonObject("result");
        String token = result.get("token").getAsString();
        JsonObject user = post("register", token, "full_name=" + URLEncoder.encode(name, "UTF-8"))
                .getAsJsonObject("result").getAsJsonObject("user");
        // As the verification screen does for a registered user.
        new app.dialogs.UserPreferences().saveUser(new com.google.gson.Gson().fromJson(user, net.welretro.android.struct.User.class), token);
        return token;
    }

    /** A client that answers every request itself, with the given status and JSON body; answered counts its answers. */
    static okhttp3.OkHttpClient answering(int code, String body, java.util.concurrent.atomic.AtomicInteger answered) {
        return new okhttp3.OkHttpClient.Builder().addInterceptor(chain -> {
            answered.incrementAndGet();
            return new okhttp3.Response.Builder().request(chain.request()).protocol(okhttp3.Protocol.HTTP_1_1).code(code).message("")
                    .body(okhttp3.ResponseBody.create(body, okhttp3.MediaType.get("application/json"))).build();
        }).build();
    }

    /** The first fragment of the given type anywhere under the activity's fragments (null: none). */
    static <T> T find(androidx.fragment.app.FragmentManager manager, Class<T> type) {
        for (androidx.fragment.app.Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            if (f.isAdded()) {
                T inner = find(f.getChildFragmentManager(), type);
                if (inner != null) return inner;
            }
        }
        return null;
    }
}
