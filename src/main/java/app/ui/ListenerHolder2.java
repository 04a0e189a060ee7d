package app.ui;

import app.callbacks.CouponSheetListener;

/**
 * Keeps the playlist dialog handler, stored as a DialogLauncher.PlaylistDialogListener, for this
 * coupon sheet.
 */
public final class ListenerHolder2 implements CouponSheetListener {
    public final DialogLauncher.PlaylistDialogListener callback;

    public ListenerHolder2(DialogLauncher.PlaylistDialogListener playlistDialogHandler) {
        this.callback = playlistDialogHandler;
    }
}
