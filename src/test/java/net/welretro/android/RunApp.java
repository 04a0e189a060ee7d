package net.welretro.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import net.welretro.android.activities.SplashScreenActivity;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/**
 * Not a test (its name keeps it out of `mvn test`; README "Running the app" runs it with -Dtest=RunApp): starts the
 * app as its host does, from the launcher under Robolectric, against the backend named by welretro.backend.url;
 * prints each activity the app starts, in order, and the texts on the last screen, once it starts no more.
 * -Dwelretro.run.account=NAME: NAME signs in at the backend first (Google stand-in), kept as the login screen keeps it.
 * -Dwelretro.run.starts=N: the app is started N times in a row (a later start finds what the earlier ones kept).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // as a device decodes images: the legacy shadows can't decode a file (the cached splash background)
public class RunApp {
    @Test
    public void run() throws Exception {
        System.setProperty("java.vm.name", "Dalvik");   // as on a device: Retrofit hands replies to the main looper
        // The clock runs only as real time passes (below): frame callbacks don't move it on by themselves while the looper idles.
        ShadowChoreographer.setPaused(true);
        String account = System.getProperty("welretro.run.account");
        if (account != null) signIn(account);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Activity last = null;
        int dialogsBefore = 0;   // the dialogs shown before the last screen started
        List<ActivityController<? extends Activity>> running = new ArrayList<>();
        for (int start = Integer.getInteger("welretro.run.starts", 1); start > 0; start--) {
            List<Intent> started = new ArrayList<>(List.of(new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class)));
            while (!started.isEmpty()) {
                Intent next = started.remove(0);
                System.out.println("started " + next.getComponent().getClassName());
                // An activity started on a cleared task (the inactive-session screen) ends the others, as the system does.
                if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) running.removeIf(c -> c.pause().stop().destroy() != null);
                dialogsBefore = ShadowDialog.getShownDialogs().size();
                running.add(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup());
                last = running.get(running.size() - 1).get();
                // The clock runs as on a device; the app has started no more once 10 s pass without a start.
                for (long quiet = System.currentTimeMillis() + 10000; started.isEmpty() && System.currentTimeMillis() < quiet; Thread.sleep(20)) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                    // A finishing activity ends as the system ends it.
                    running.removeIf(c -> c.get().isFinishing() && c.pause().stop().destroy() != null);
                    // The shadow hands the started activities back newest first.
                    for (Intent i; (i = app.getNextStartedActivity()) != null; ) started.add(0, i);
                }
            }
        }
        System.out.println("last screen " + last.getClass().getName() + (last.isFinishing() ? " (finishing)" : "")
                + (net.welretro.android.main.MyApplication.isOfflineMode() ? " (offline mode)" : "") + ":");
        print(last.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (ShadowDialog.getShownDialogs().size() > dialogsBefore && dialog.isShowing()) {
            System.out.println("its dialog " + dialog.getClass().getName() + ":");
            print(dialog.getWindow().getDecorView());
        }
    }

    private static void print(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }

    /** The account's session at the backend's Google sign-in stand-in, stored in USER as the login screen stores it. */
    private static void signIn(String account) throws Exception {
        Request request = new Request.Builder().url(System.getProperty("welretro.backend.url") + "/verifyGoogleSignIn")
                .post(new FormBody.Builder().add("id_token", account).build()).build();
        try (Response r = new OkHttpClient().newCall(request).execute()) {
            JsonObject result = JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonObject("result");
            RuntimeEnvironment.getApplication().getSharedPreferences("USER", 0).edit().putString("TOKEN", result.get("token").getAsString())
                    .putInt("USER_ID", result.getAsJsonObject("user").get("id").getAsInt()).putBoolean("IS_REGISTERED", true).commit();
        }
    }
}
