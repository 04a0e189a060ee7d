package app.ui;

import app.listeners.ActionCallback;
import app.plans.SubmitBuyFragment;

/**
 * Keeps the playlist dialog handler, stored as a DialogLauncher.PlaylistDialogListener, for this
 * ActionCallback.
 */
public final class ListenerHolder2 implements ActionCallback {
    public final DialogLauncher.PlaylistDialogListener callback;

    public ListenerHolder2(SubmitBuyFragment.PlaylistDialogHandler playlistDialogHandler) {
        this.callback = playlistDialogHandler;
    }
}
