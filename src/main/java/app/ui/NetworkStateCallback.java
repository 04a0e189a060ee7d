package app.ui;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import app.database.FavoriteAlbumDao;

/**
 * kind picks the role. Kind 0: target is a NetworkLiveData that gets isConnected re-posted on
 * capability change and loss, and flag is a boolean[]. Kind 1: target's status is passed to flag
 * on every event. Any kind other than 0 takes the kind-1 path in onLost.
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
    public void onAvailable(final Network network) {
        switch (this.kind) {
            case 1: {
                final FavoriteAlbumDao favoriteAlbumDao = (FavoriteAlbumDao)this.target;
                ((io.sentry.I_2)this.flag).g(favoriteAlbumDao.getStatus());
                break;
            }
            default: {
                super.onAvailable(network);
                break;
            }
        }
    }

    @Override
    public void onCapabilitiesChanged(final Network network, final NetworkCapabilities networkCapabilities) {
        switch (this.kind) {
            default: {
                super.onCapabilitiesChanged(network, networkCapabilities);
                break;
            }
            case 0: {
                // The base call runs first, then the current connection state is re-posted.
                super.onCapabilitiesChanged(network, networkCapabilities);
                final NetworkLiveData networkLiveData = (NetworkLiveData)this.target;
                networkLiveData.postValue(networkLiveData.isConnected());
                break;
            }
        }
    }

    @Override
    public void onLosing(final Network network, final int n) {
        switch (this.kind) {
            case 1: {
                final FavoriteAlbumDao favoriteAlbumDao = (FavoriteAlbumDao)this.target;
                ((io.sentry.I_2)this.flag).g(favoriteAlbumDao.getStatus());
                break;
            }
            default: {
                super.onLosing(network, n);
                break;
            }
        }
    }

    @Override
    public final void onLost(final Network network) {
        switch (this.kind) {
            default: {
                ((io.sentry.I_2)this.flag).g(((FavoriteAlbumDao)this.target).getStatus());
                break;
            }
            case 0: {
                super.onLost(network);
                final NetworkLiveData networkLiveData = (NetworkLiveData)this.target;
                // Marks flag[0] so the owner can tell a loss was seen. flag must have at least one
                // slot.
                networkLiveData.postValue(networkLiveData.isConnected());
                ((boolean[])this.flag)[0] = true;
                break;
            }
        }
    }

    @Override
    public void onUnavailable() {
        switch (this.kind) {
            case 1: {
                final FavoriteAlbumDao favoriteAlbumDao = (FavoriteAlbumDao)this.target;
                ((io.sentry.I_2)this.flag).g(favoriteAlbumDao.getStatus());
                break;
            }
            default: {
                super.onUnavailable();
                break;
            }
        }
    }
}
