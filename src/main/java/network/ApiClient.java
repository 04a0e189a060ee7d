package network;

import ac.w_2;

import utils.AppUtils;

import bc.d_2;

import java.util.concurrent.TimeUnit;

import net.welretro.android.webservice.Api;

public final class ApiClient {
    public static Api api;

    /**
     * Built on the first call and reused after that. Every request through it passes through
     * AuthInterceptor.
     */
    public static Api getApi() {
        if (api == null) {
            w_2.b_2 httpBuilder = new w_2.b_2();
            httpBuilder.t = d_2.c(10L, TimeUnit.SECONDS);
            httpBuilder.u = d_2.c(10L, TimeUnit.SECONDS);
            httpBuilder.d.add(new AuthInterceptor());
            w_2 httpClient = new w_2(httpBuilder);
            api = (Api) AppUtils.buildRetrofit(httpClient).a().b();
        }
        return api;
    }
}
