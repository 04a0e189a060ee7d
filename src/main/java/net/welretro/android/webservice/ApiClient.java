/*
 * Lazily builds one Retrofit service with 15-second connect and read timeouts and the shared
 * header interceptor, then caches it. Later calls return the cached instance. Because the field is
 * public, setting it to null forces a rebuild.
 */
package net.welretro.android.webservice;

import app.callbacks.AppUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class ApiClient {
    public static WelretroApiService apiService = null;

    public static WelretroApiService getApiService() {
        if (apiService == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(new HeaderInterceptor())
                    .build();

            Retrofit retrofit = AppUtils.createRetrofitBuilder(client)
                    .build();

            apiService = retrofit.create(WelretroApiService.class);
        }

        return apiService;
    }
}
