package app.ui;

import app.listeners.ActionListener;

public final class CollectionHolder implements ActionListener {
    public final ConnectionErrorView owner;

    /**
     * Used by PingClickListener as the ping listener. Keeps the error view.
     */
    public CollectionHolder(ConnectionErrorView connectionErrorView) {
        this.owner = connectionErrorView;
    }
}
