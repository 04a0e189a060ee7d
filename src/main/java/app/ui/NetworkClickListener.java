/*
 * Tapping it restarts the app, but only when the system reports an active network that is
 * connected. Otherwise the tap does nothing.
 */
package app.ui;

import android.net.ConnectivityManager;
import android.view.View;

import net.welretro.android.main.MyApplication;

public final class NetworkClickListener implements View.OnClickListener {
    public final ConnectionErrorView holder;

    public NetworkClickListener(ConnectionErrorView connectionErrorView) {
        this.holder = connectionErrorView;
    }

    @Override
    public void onClick(View view) {
        ConnectionErrorView connectionErrorView = this.holder;
        // "connectivity" is Context.CONNECTIVITY_SERVICE.
        ConnectivityManager connectivityManager = (ConnectivityManager) connectionErrorView.activity.getSystemService("connectivity");
        // A null active network means no connection, so the restart is skipped.
        if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
            MyApplication.restartApp(connectionErrorView.activity);
        }
    }
}
