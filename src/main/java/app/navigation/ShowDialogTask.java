/*
 * Runs on the UI thread to show the deep-link confirmation dialog. The pending action travels
 * inside a DeepLinkCallback, so it runs only when the user confirms.
 */
package app.navigation;

import dialogs.CustomDialog;

import net.welretro.android.struct.AppAction;
import net.welretro.android.struct.DialogInfo;

public final class ShowDialogTask implements Runnable {
    public final DeepLinkHandler handler;
    public final DialogInfo dialogData;
    public final AppAction response;

    public ShowDialogTask(DeepLinkHandler handler, DialogInfo info, AppAction action) {
        this.handler = handler;
        this.dialogData = info;
        this.response = action;
    }

    @Override
    public void run() {
        // The callback keeps the handler rather than a presenter, so confirming uses whichever
        // presenter the handler holds at that moment.
        DeepLinkCallback callback = new DeepLinkCallback(this.handler, this.response);
        (new CustomDialog(this.handler.activity, this.dialogData, callback)).show();
    }
}
