package network;

import ac.d0_2;
import ac.t_2;
import ac.z_2;

import android.content.Context;
import android.content.SharedPreferences;

import ec.g_2;

import net.welretro.android.main.MyApplication;

/**
 * Interceptor to add auth headers to requests
 */
public final class AuthInterceptor implements t_2 {

    @Override
    public final d0_2 a(g_2 chain) {
        // Preferences are read on every request, so a stored token or user change applies to the
        // next call.
        SharedPreferences mSharedPreferences = MyApplication.appContext.getSharedPreferences("USER", Context.MODE_PRIVATE);
        MyApplication.appContext.getSharedPreferences("DIALOG_DATE", Context.MODE_PRIVATE);
        MyApplication.appContext.getSharedPreferences("QUALITY", Context.MODE_PRIVATE);
        MyApplication.appContext.getSharedPreferences("INITIALTOKEN", Context.MODE_PRIVATE);

        int userId = mSharedPreferences.getInt("USER_ID", 0);
        String token = mSharedPreferences.getString("TOKEN", null);
        String oldDeviceToken = mSharedPreferences.getString("USER_DEVICE_TOKEN", "");
        String appVersion = MyApplication.getVersionName(MyApplication.appContext);

        z_2 original = chain.e;
        z_2.a_2 builder = new z_2.a_2(original);
        builder.c.a("accept", "application/json");

        // Auth headers are sent only when TOKEN is stored. Otherwise only accept goes out. An
        // absent user id is sent as 0 and an absent device token as an empty string.
        if (token != null) {
            builder.c.a("authorization", token);
            builder.c.a("user-id", String.valueOf(userId));
            builder.c.a("device-token", oldDeviceToken);
            builder.c.a("app-version", appVersion);
        }

        return chain.a(builder.a());
    }
}
