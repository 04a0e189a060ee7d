/*
 * Clears the connection notice: the error text is hidden at once and the connected layout
 * collapses through ToolbarAnimationUtils.
 */
package app.ui;

import app.follow.callback.ToolbarAnimationUtils;

public final class DelayedHideRunnable implements Runnable {
    public final ConnectionErrorView holder;

    public DelayedHideRunnable(ConnectionErrorView connectionErrorView) {
        this.holder = connectionErrorView;
    }

    @Override
    public void run() {
        ConnectionErrorView connectionErrorView = this.holder;
        // 8 is View.GONE, so the text takes no space while the layout collapses.
        connectionErrorView.errorText.setVisibility(8);
        ToolbarAnimationUtils.collapseAndHide(connectionErrorView.connectedLayout);
    }
}
