/*
 * Lazily builds and caches a second Retrofit service with the same header interceptor and
 * 15-minute limits. The limits cover connect, read, write and the whole call, for requests too
 * slow for ApiClient. Its cache field is separate, so both services can exist at once.
 */
package net.welretro.android.webservice;

import app.callbacks.AppUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class LongTimeoutApiClient {
    public static WelretroApiService apiService = null;

    public static WelretroApiService getApiService() {
        if (apiService == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new HeaderInterceptor())
                    .connectTimeout(15, TimeUnit.MINUTES)
                    .readTimeout(15, TimeUnit.MINUTES)
                    .writeTimeout(15, TimeUnit.MINUTES)
                    .callTimeout(15, TimeUnit.MINUTES)
                    .build();

            Retrofit retrofit = AppUtils.createRetrofitBuilder(client)
                    .build();

            apiService = retrofit.create(WelretroApiService.class);
        }

        return apiService;
    }
}
