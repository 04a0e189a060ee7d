/*
 * Carries a ConnectionErrorView as a ViewHost; PingClickListener hands one to SplashCallback.
 */
package app.ui;

import host.ViewHost;

public final class CollectionHolder implements ViewHost {
    public final ConnectionErrorView errorView;

    public CollectionHolder(ConnectionErrorView connectionErrorView) {
        this.errorView = connectionErrorView;
    }
}
