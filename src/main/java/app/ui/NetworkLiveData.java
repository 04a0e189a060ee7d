/*
 * Publishes whether the device has a connected network as a LiveData Boolean, watching
 * connectivity only while the LiveData has active observers. onActive posts the current state,
 * then registers a network callback, plus a connectivity broadcast receiver below API 24.
 * onInactive undoes the same registrations, so the version checks in the two methods must stay
 * matched.
 */
package app.ui;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;

import androidx.lifecycle.MutableLiveData;

import app.receivers.ConnectivityReceiver;

import net.welretro.android.main.MyApplication;

public final class NetworkLiveData extends MutableLiveData<Boolean> {
    /**
     * Registered in onActive and unregistered in onInactive, both only below API 24.
     */
    public final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver(this, 2);
    public final ConnectivityManager connectivityManager;
    /**
     * Replaced on each onActive; onInactive unregisters whichever instance the last onActive
     * registered.
     */
    public NetworkStateCallback networkCallback;


    public NetworkLiveData() {
        Context context = MyApplication.appContext;
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Returns false when the manager is missing, no network is active, or the active one is in any
     * state other than CONNECTED, for example CONNECTING.
     */
    public boolean isConnected() {
        boolean ok = false;
        if (connectivityManager != null) {
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.getState() == NetworkInfo.State.CONNECTED) {
                ok = true;
            }
        }
        return ok;
    }

    @Override
    public void onActive() {
        super.onActive();

        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null) {
            // postValue delivers on the main thread later, and a further postValue before delivery
            // replaces this value.
            postValue(activeNetwork.isConnected());
        }

        // A one-element array so the callback can set the flag; if it is still false here, the
        // current state is posted as a fallback.
        final boolean[] initialAdvertised = {false};
        networkCallback = new NetworkStateCallback(0, this, initialAdvertised);

        if (!initialAdvertised[0]) {
            postValue(isConnected());
        }

        // Below API 24 the connectivity broadcast is watched in addition to the callback
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // The request spans cellular, Wi-Fi and ethernet transports, since
            // registerDefaultNetworkCallback exists only from API 24.
            connectivityManager.registerNetworkCallback(
                    new NetworkRequest.Builder()
                            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                            .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
                            .build(),
                    networkCallback);
            Context context = MyApplication.appContext;
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            context.registerReceiver(connectivityReceiver, intentFilter);
        } else {
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        }
    }

    @Override
    public void onInactive() {
        super.onInactive();
        // Unregistering a receiver that was never registered throws IllegalArgumentException.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Context context = MyApplication.appContext;
            context.unregisterReceiver(connectivityReceiver);
        }
        connectivityManager.unregisterNetworkCallback(networkCallback);
    }

}
