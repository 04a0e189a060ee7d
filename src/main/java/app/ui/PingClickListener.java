/*
 * Retries the server ping from the connection error view. A tap switches the view to loading and
 * sends a ping whose SplashCallback reaches the view through a CollectionHolder.
 */
package app.ui;

import android.view.View;

import startup.callbacks.SplashCallback;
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
        CollectionHolder pingListener = new CollectionHolder(connectionErrorView);
        // Only one ping request may run at a time
        if (!MyApplication.registering) {
            // The flag is set before the request goes out, so a second tap during the ping does
            // nothing.
            MyApplication.registering = true;
            // Loading is shown using the connecting indicator and the retry layout.
            ConnectionErrorView.toggleLoading(true, connectionErrorView.connectingIndicator, connectionErrorView.retryLayout);
            // enqueue runs the call asynchronously; SplashCallback receives the result.
            ApiClient.getApi().ping().enqueue(new SplashCallback(pingListener));
        }
    }
}
