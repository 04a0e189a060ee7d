package app.ui;

import android.view.View;

import app.connection.PingCallback;
import net.welretro.android.main.MyApplication;
import network.ApiClient;

public final class PingClickListener implements View.OnClickListener {
    public final ConnectionErrorView holder;

    public PingClickListener(ConnectionErrorView connectionErrorView) {
        this.holder = connectionErrorView;
    }

    @Override
    public void onClick(View view) {
        ConnectionErrorView connectionErrorView = this.holder;
        // A new listener is built on every click, even when no ping is sent.
        CollectionHolder pingListener = new CollectionHolder(connectionErrorView);
        // Only one ping request may run at a time
        if (!MyApplication.isPinging) {
            // The flag is set before the request, so repeated clicks start no second ping. It must
            // be cleared for a retry to be possible again.
            MyApplication.isPinging = true;
            // Shows progress in place of the retry view while the ping runs.
            ConnectionErrorView.setRetrying(true, connectionErrorView.progressView, connectionErrorView.retryView);
            ApiClient.getApi().ping().m(new PingCallback(pingListener));
        }
    }
}
