package app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.MutableLiveData;

/**
 * Connectivity broadcasts for the receivers the app registers below API 24. Kind 2: target is the
 * connection LiveData, which gets the current state (an active network that is connected) posted
 * on each broadcast. Kind 7: target is the app.util3.ConnectivityMonitor.
 */
public final class ConnectivityReceiver extends BroadcastReceiver {
    public final Object target;
    public final int kind;

    public ConnectivityReceiver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind == 2) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = manager != null ? manager.getActiveNetworkInfo() : null;
            ((MutableLiveData<Boolean>) target).postValue(activeNetwork != null && activeNetwork.isConnected());
        } else if (kind == 7) {
            // Kind 7: target is the app.util3.ConnectivityMonitor, which gets the network type
            // (ExoPlayer's C.NETWORK_TYPE_* values) and tells its listeners when it changed.
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = manager != null ? manager.getActiveNetworkInfo() : null;
            int networkType;
            if (activeNetwork == null || !activeNetwork.isConnected()) {
                networkType = com.google.android.exoplayer2.C.NETWORK_TYPE_OFFLINE;
            } else {
                switch (activeNetwork.getType()) {
                    case ConnectivityManager.TYPE_WIFI:
                        networkType = com.google.android.exoplayer2.C.NETWORK_TYPE_WIFI;
                        break;
                    case ConnectivityManager.TYPE_MOBILE:
                        networkType = com.google.android.exoplayer2.C.NETWORK_TYPE_CELLULAR_UNKNOWN;
                        break;
                    case ConnectivityManager.TYPE_ETHERNET:
                        networkType = com.google.android.exoplayer2.C.NETWORK_TYPE_ETHERNET;
                        break;
                    default:
                        networkType = com.google.android.exoplayer2.C.NETWORK_TYPE_OTHER;
                }
            }
            ((com.google.android.exoplayer2.util.NetworkTypeObserver.Listener) target).onNetworkTypeChanged(networkType);
        }
    }
}
