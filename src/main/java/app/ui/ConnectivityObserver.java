/*
 * Watches connectivity values and acts only when one differs from the stored state. A return of
 * the connection shows the connected banner; a loss expands the no-internet text.
 */
package app.ui;

import androidx.lifecycle.Observer;

import app.follow.callback.ToolbarAnimationUtils;
import net.welretro.android.R;

public final class ConnectivityObserver implements Observer<Boolean> {
    public final ConnectionErrorView holder;

    public ConnectivityObserver(ConnectionErrorView connectionErrorView) {
        this.holder = connectionErrorView;
    }

    @Override
    public void onChanged(Boolean connected) {
        ConnectionErrorView connectionErrorView = this.holder;
        // connected is unboxed, so a null value throws. A repeat of the same state changes
        // nothing, so the banner or message is not shown twice.
        boolean changed = connectionErrorView.connectionState != connected;
        if (changed) {
            connectionErrorView.connectionState = connected.booleanValue();
            // The early return keeps the no-internet text from being set when the connection comes
            // back.
            if (connected.booleanValue()) {
                connectionErrorView.showConnectedBanner();
                return;
            }
            connectionErrorView.errorText.setText(connectionErrorView.activity.getString(R.string.no_internet_connection));
            ToolbarAnimationUtils.expandView(connectionErrorView.errorText);
        }
    }
}
