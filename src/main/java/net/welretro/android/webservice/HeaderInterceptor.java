/*
 * OkHttp interceptor that adds the client and session headers to every outgoing request. Values
 * come from the "USER" preferences and the application object. Both API clients install it, so
 * their requests carry the same headers.
 */
package net.welretro.android.webservice;

import app.callbacks.AppUtils;

import android.content.SharedPreferences;
import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import net.welretro.android.main.MyApplication;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {
    public final MyApplication app = MyApplication.instance;

    @Override
    public Response intercept(Chain chain) throws IOException {
        SharedPreferences sharedPreferences = MyApplication.appContext.getSharedPreferences("USER", 0);
        SharedPreferences sharedPreferences2 = MyApplication.appContext.getSharedPreferences("DIALOG_DATE", 0);
        SharedPreferences sharedPreferences3 = MyApplication.appContext.getSharedPreferences("QUALITY", 0);
        SharedPreferences sharedPreferences4 = MyApplication.appContext.getSharedPreferences("INITIALTOKEN", 0);
        int userId = sharedPreferences.getInt("USER_ID", 0);
        // The stored token gates the whole session header group below.
        String token = sharedPreferences.getString("TOKEN", null);
        String deviceToken = sharedPreferences.getString("USER_DEVICE_TOKEN", "");
        String appVersionName = MyApplication.getVersionName(MyApplication.appContext);

        Request.Builder builder = chain.request().newBuilder();
        builder.addHeader("accept", "application/json");
        builder.addHeader("device", "android");
        builder.addHeader("app-version", appVersionName);

        // With a token stored, user-id falls back to 0 and device-token to "" when unset. With no
        // token, none of the three headers is added.
        if (token != null) {
            builder.addHeader("authorization", token)
                    .addHeader("user-id", String.valueOf(userId))
                    .addHeader("device-token", deviceToken);
        }

        // The signature source is the foreign flag when set and otherwise app.appToken; the header
        // is omitted when both are blank. NO_WRAP keeps the Base64 on one line, because a newline
        // is not allowed in a header value.
        if (AppUtils.isNotBlank(AppUtils.isNotBlank(getForeignFlag()) ? getForeignFlag() : this.app.appToken)) {
            builder.addHeader("user-signature", Base64.encodeToString((AppUtils.isNotBlank(getForeignFlag()) ? getForeignFlag() : this.app.appToken).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        }

        // addHeader appends rather than replaces, so a header of the same name already on the
        // request stays alongside the new one.
        return chain.proceed(builder.build());
    }

    /**
     * Gives "1" or "0" only when IS_FOREIGN has been stored. It gives null when the key is absent,
     * which lets the signature fall back to the app token.
     */
    public static String getForeignFlag() {
        SharedPreferences sharedPreferences = MyApplication.appContext.getSharedPreferences("USER", 0);
        SharedPreferences sharedPreferences2 = MyApplication.appContext.getSharedPreferences("DIALOG_DATE", 0);
        SharedPreferences sharedPreferences3 = MyApplication.appContext.getSharedPreferences("QUALITY", 0);
        SharedPreferences sharedPreferences4 = MyApplication.appContext.getSharedPreferences("INITIALTOKEN", 0);

        if (sharedPreferences.contains("IS_FOREIGN")) {
            return sharedPreferences.getBoolean("IS_FOREIGN", false) ? "1" : "0";
        }

        return null;
    }
}
