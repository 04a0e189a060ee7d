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
 * on each broadcast.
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
        }
    }
}
