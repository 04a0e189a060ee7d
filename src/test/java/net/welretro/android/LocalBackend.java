package net.welretro.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
}
