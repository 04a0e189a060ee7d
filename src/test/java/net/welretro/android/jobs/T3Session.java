package net.welretro.android.jobs;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.net.URLEncoder;

import app.database.EntityInsertAdapter;
import app.database.SettingDao;

import net.welretro.android.LocalBackend;
import net.welretro.android.database.AppDatabase;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.entities.Setting;
import net.welretro.android.activities.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** T3's test session: a user signed in at the local backend, and the main screen the splash opens for it. */
final class T3Session {
    static String token;

    private T3Session() {
    }

    /**
     * Opens the main screen as the splash does once the user is signed in: the settings of this
     * user's initializeRequest are stored first, as ResponseHandler.handleInitializeResponse does.
     */
    static MainActivity main() throws Exception {
        storeSettings();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Stores the settings of this user's initializeRequest, as ResponseHandler.handleInitializeResponse does. */
    static void storeSettings() throws Exception {
        JsonObject init = post("initializeRequest", "app_version=1").getAsJsonObject("result");
        SettingDao dao = AppDatabase.getInstance(MyApplication.appContext).getSettingDao();
        ((EntityInsertAdapter) dao.insertAdapter).insert(new Gson().fromJson(init.get("setting"), Setting.class));
    }

    /** The backend's envelope for a form POST made with the signed-in user's token, or the given one (null: none). */
    static JsonObject post(String endpoint, String form) throws Exception {
        return post(endpoint, form, token);
    }

    static JsonObject post(String endpoint, String form, String token) throws Exception {
        return LocalBackend.post(endpoint, form, token);
    }

    /** The first fragment of the given class anywhere under the activity's fragment managers (null: none). */
    static <T> T find(androidx.fragment.app.FragmentManager manager, Class<T> type) {
        for (androidx.fragment.app.Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /**
     * Sets a flag of the USER preferences. On a device there is one Application; here each test
     * has its own, while MyApplication.instance stays the first one, so both are written.
     */
    static void setUserFlag(String key, boolean value) {
        MyApplication.appContext.getSharedPreferences("USER", Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
        MyApplication.instance.getSharedPreferences("USER", Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    /** A friend joins with the given invitation code (a new account registered with ref_number). */
    static void invite(int userCode) throws Exception {
        String friend = post("verifyGoogleSignIn", "id_token=friend" + System.nanoTime(), null).getAsJsonObject("result").get("token").getAsString();
        post("register", "full_name=Friend&ref_number=" + userCode, friend);
    }

    /** A new account (Google sign-in with a fresh id token), stored in USER as the login screen does; returns its user. */
    static JsonObject signIn(String name) throws Exception {
        // One process, one application: the app keeps the first instance in a static, which outlives a test's application.
        net.welretro.android.main.MyApplication.instance = (net.welretro.android.main.MyApplication) org.robolectric.RuntimeEnvironment.getApplication();
        token = null;
        JsonObject result = post("verifyGoogleSignIn", "id_token=" + URLEncoder.encode(name + System.nanoTime(), "UTF-8"))
                .getAsJsonObject("result");
        token = result.get("token").getAsString();
        post("register", "full_name=" + URLEncoder.encode(name, "UTF-8"));
        for (Context app : new Context[] {RuntimeEnvironment.getApplication(), MyApplication.instance}) {
            if (app != null) {
                app.getSharedPreferences("USER", Context.MODE_PRIVATE).edit()
                        .putString("TOKEN", token)
                        .putInt("USER_ID", result.getAsJsonObject("user").get("id").getAsInt())
                        .commit();
            }
        }
        return result.getAsJsonObject("user");
    }
}
