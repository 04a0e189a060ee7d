/*
 * Adds headers to every outgoing request from the user session stored in the USER preferences. An
 * accept header for JSON is always added. The authorization, user-id, device-token and app-version
 * headers are added only when a TOKEN is stored.
 */
package network;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;

import net.welretro.android.main.MyApplication;

/**
 * Interceptor to add auth headers to requests
 */
public final class AuthInterceptor implements Interceptor {

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        SharedPreferences mSharedPreferences = MyApplication.appContext.getSharedPreferences("USER", Context.MODE_PRIVATE);
        MyApplication.appContext.getSharedPreferences("DIALOG_DATE", Context.MODE_PRIVATE);
        MyApplication.appContext.getSharedPreferences("QUALITY", Context.MODE_PRIVATE);
        MyApplication.appContext.getSharedPreferences("INITIALTOKEN", Context.MODE_PRIVATE);

        // Missing values default to user id 0 and an empty device token, but they are sent only
        // when a TOKEN exists.
        int userId = mSharedPreferences.getInt("USER_ID", 0);
        String token = mSharedPreferences.getString("TOKEN", null);
        String oldDeviceToken = mSharedPreferences.getString("USER_DEVICE_TOKEN", "");
        String appVersion = MyApplication.getVersionName(MyApplication.appContext);

        Request original = chain.request();
        // The builder copies the original request, so its method, URL and body are kept; addHeader
        // appends a value rather than replacing an existing one.
        Request.Builder builder = new Request.Builder(original);
        builder.addHeader("accept", "application/json");

        if (token != null) {
            builder.addHeader("authorization", token);
            builder.addHeader("user-id", String.valueOf(userId));
            builder.addHeader("device-token", oldDeviceToken);
            builder.addHeader("app-version", appVersion);
        }

        return chain.proceed(builder.build());
    }
}
