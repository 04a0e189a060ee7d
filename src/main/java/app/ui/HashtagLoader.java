/*
 * Loads hashtags in two stages: any stored copy of the call's response goes to the HashtagListener
 * first, or onError when none is delivered, and then the network call is enqueued with a
 * SplashDialogTask built on this loader. started makes load run once per instance. A separate
 * constructor instead fills context with a Wi-Fi or power system service.
 */
package app.ui;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.PowerManager;

import app.callbacks.AppUtils;
import net.welretro.android.struct.GetHashtagsResponse;

import retrofit2.Call;

public final class HashtagLoader {
    public Object callback;
    public boolean noCachedResponse;
    public Object context;
    public boolean started;

    public HashtagLoader(androidx.fragment.app.FragmentActivity activity, HashtagListener listener) {
        this.started = false;
        this.context = activity;
        this.callback = listener;
    }

    public HashtagLoader() {
    }

    public void load(Call call) {
        // Repeated calls are ignored, even after the first call has finished.
        if (this.started) {
            return;
        }
        // noCachedResponse is cleared only when a cached response
        // parses, so onError fires exactly when no cached hashtags were delivered.
        this.noCachedResponse = true;
        this.started = true;
        String json = androidx.datastore.preferences.protobuf.J_2.p(call);
        if (json != null) {
            GetHashtagsResponse cached = (GetHashtagsResponse) androidx.datastore.preferences.protobuf.J_2.k(GetHashtagsResponse.class, json);
            if (cached != null) {
                this.noCachedResponse = false;
                HashtagListener listener = (HashtagListener) this.callback;
                listener.onSuccess(cached);
            }
        }
        if (this.noCachedResponse) {
            ((HashtagListener) this.callback).onError();
        }
        // The network request is enqueued even when a stored copy was already shown, so the
        // listener may get a second result.
        AppUtils.enqueueIfOnline(call, new SplashDialogTask(this, 0), (androidx.fragment.app.FragmentActivity) this.context);
    }

    public HashtagLoader(Context context, int i) {
        switch (i) {
            // An argument of 3 selects the Wi-Fi service, and any other value the power service;
            // both are taken from the application context.
            case 3:
                Context applicationContext = context.getApplicationContext();
                this.context = (WifiManager) applicationContext.getSystemService("wifi");
                break;
            default:
                Context applicationContext2 = context.getApplicationContext();
                this.context = (PowerManager) applicationContext2.getSystemService("power");
                break;
        }
    }
}
