/*
 * Builds one Retrofit Api lazily on the first getApi call and caches it in the static field for
 * later calls.
 */
package network;

import okhttp3.OkHttpClient;

import utils.AppUtils;

import java.util.concurrent.TimeUnit;

import net.welretro.android.webservice.Api;

public final class ApiClient {
    public static Api api;

    public static Api getApi() {
        if (api == null) {
            OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
            // Connects and reads each time out after 10 seconds, and every request passes through
            // AuthInterceptor.
            httpBuilder.connectTimeout(10L, TimeUnit.SECONDS);
            httpBuilder.readTimeout(10L, TimeUnit.SECONDS);
            httpBuilder.interceptors().add(new AuthInterceptor());
            OkHttpClient httpClient = new OkHttpClient(httpBuilder);
            api = (Api) AppUtils.buildRetrofit(httpClient).build().create(Api.class);
        }
        return api;
    }
}
