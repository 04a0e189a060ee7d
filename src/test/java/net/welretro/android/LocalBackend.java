package net.welretro.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/**
 * Starts the local backend (stubs/backend) once per test run on a free port of this machine and
 * points the app at it through its one setting, welretro.backend.url.
 */
public final class LocalBackend {
    private static String url;

    private LocalBackend() {
    }

    public static synchronized String start() throws Exception {
        // As on a device, Retrofit hands replies to the main looper (which await runs): it picks its Android
        // platform by the VM's name when it first loads.
        System.setProperty("java.vm.name", "Dalvik");
        if (url == null) {
            // Test classes run in parallel JVMs: a port taken between the probe and the bind is tried again.
            for (int attempt = 0; url == null; attempt++) {
                int port;
                try (ServerSocket socket = new ServerSocket(0)) {
                    port = socket.getLocalPort();
                }
                try {
                    net.welretro.backend.BackendServer.main(new String[] {String.valueOf(port)});
                    url = "http://127.0.0.1:" + port;
                } catch (java.net.BindException e) {
                    if (attempt == 4) {
                        throw e;
                    }
                }
            }
        }
        System.setProperty("welretro.backend.url", url);
        return url;
    }

    /** The backend's whole reply (envelope, or the error body) to a form POST made with a session token (null: none). */
    public static JsonObject post(String endpoint, String form, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(start() + "/" + endpoint).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (token != null) c.setRequestProperty("authorization", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /**
     * As await, with the clock moving on only as real time passes: animation frames don't run it ahead by
     * themselves (the splash's running animations would otherwise carry it past its 4 s offline wait before
     * the backend's reply is read). Pauses the frames before the splash is set up, and lets them go again.
     */
    public static boolean awaitInRealTime(Runnable setUp, BooleanSupplier condition) throws InterruptedException {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        try {
            setUp.run();
            long end = System.currentTimeMillis() + 30000;
            while (System.currentTimeMillis() < end) {
                long before = System.currentTimeMillis();
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(System.currentTimeMillis() - before));
                if (condition.getAsBoolean()) {
                    return true;
                }
            }
            return false;
        } finally {
            org.robolectric.shadows.ShadowChoreographer.setPaused(false);
        }
    }

    /** Runs the main looper until the condition holds (replies arrive on OkHttp's threads) or 30 s pass (four test JVMs share the machine). */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** Taps a view as a user can: it is shown, laid out with a size, and shows a word or an image (it or a view in it). */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0 || !showsWordOrImage(view)) {
            throw new AssertionError(view + " can't be tapped: shown " + view.isShown() + ", " + view.getWidth() + "x"
                    + view.getHeight() + ", word or image " + showsWordOrImage(view));
        }
        view.performClick();
    }

    private static boolean showsWordOrImage(View view) {
        if (!view.isShown()) return false;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) return true;
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsWordOrImage(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }
}
