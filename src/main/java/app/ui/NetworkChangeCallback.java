/*
 * Network callback that keeps a NetworkLiveData in step with connectivity. Only capability changes
 * and lost networks act. Both post the owner's own isConnected result rather than reading the
 * callback arguments. A lost network also sets the first slot of a boolean array shared with
 * whoever created the callback, so that code can see a loss happened. The other overrides only
 * call the base method.
 */
package app.ui;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkLiveData owner;
    /**
     * One-element array shared with the creator; onLost writes slot 0, and nothing here resets it.
     */
    public final boolean[] flag;

    public NetworkChangeCallback(NetworkLiveData owner, boolean[] flag) {
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public final void onAvailable(Network network) {
        super.onAvailable(network);
    }

    @Override
    public final void onBlockedStatusChanged(Network network, boolean blocked) {
        super.onBlockedStatusChanged(network, blocked);
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);
        // Re-reads the active network rather than trusting these capabilities, so the value
        // matches what isConnected reports.
        this.owner.postValue(this.owner.isConnected());
    }

    @Override
    public final void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
        super.onLinkPropertiesChanged(network, linkProperties);
    }

    @Override
    public final void onLosing(Network network, int maxMsToLive) {
        super.onLosing(network, maxMsToLive);
    }

    @Override
    public final void onLost(Network network) {
        super.onLost(network);
        // postValue hands the value to the main thread, since these callbacks can arrive on a
        // background thread.
        this.owner.postValue(this.owner.isConnected());
        // Set after the value is posted; only onLost touches the flag.
        this.flag[0] = true;
    }

    @Override
    public final void onUnavailable() {
        super.onUnavailable();
    }
}
