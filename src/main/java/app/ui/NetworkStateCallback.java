/*
 * Network callback whose behaviour depends on a kind code fixed at construction, so one class can
 * serve several callers; target and flag are untyped and are cast only in the kind 0 branches.
 */
package app.ui;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * kind picks the role. Kind 0: target is a NetworkLiveData that gets isConnected re-posted on
 * capability change and loss, and flag is a boolean[]. Other kinds only call super.
 */
public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback
{
    public final int kind;
    public final Object target;
    public final Object flag;

    public NetworkStateCallback(final int kind, final Object target, final Object flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public void onCapabilitiesChanged(final Network network, final NetworkCapabilities networkCapabilities) {
        switch (this.kind) {
            default: {
                super.onCapabilitiesChanged(network, networkCapabilities);
                break;
            }
            case 0: {
                super.onCapabilitiesChanged(network, networkCapabilities);
                final NetworkLiveData networkLiveData = (NetworkLiveData)this.target;
                // Uses postValue rather than setValue because ConnectivityManager delivers these
                // callbacks off the main thread. The value is re-read from isConnected instead of
                // being derived from the capabilities passed in.
                networkLiveData.postValue(networkLiveData.isConnected());
                break;
            }
        }
    }

    @Override
    public final void onLost(final Network network) {
        super.onLost(network);
        if (this.kind == 0) {
            final NetworkLiveData networkLiveData = (NetworkLiveData)this.target;
            // After a loss, slot 0 of the flag becomes true; this class only ever sets it and
            // never clears it.
            networkLiveData.postValue(networkLiveData.isConnected());
            ((boolean[])this.flag)[0] = true;
        }
    }
}
