/*
 * Handles a tap on one share target in the share-apps sheet. It reaches the ShareAppsDialog
 * through the adapter's extra holder, passes the item to the listener held by the dialog's
 * adapterHolder, and then closes the dialog.
 */
package app.ui.lists;

import app.dialogs2.ShareAppsDialog;

import app.ui.ItemSelectionListener;

import models.ShareTarget;

public final class BottomSheetItemClickListener implements android.view.View.OnClickListener {
    public BottomSheetItemClickListener(MultiTypeAdapter3 multiTypeAdapter, ShareTarget bottomSheetItem) {
        this.owner = multiTypeAdapter;
        this.item = bottomSheetItem;
    }

    @Override
    public final void onClick(android.view.View view) {
        // The adapter's extra must be a TargetCallbackHolder whose target is the ShareAppsDialog,
        // or this cast throws.
        io.sentry.android.replay.util.TargetCallbackHolder continuation = (io.sentry.android.replay.util.TargetCallbackHolder) this.owner.extra;
        ShareAppsDialog dialog = (ShareAppsDialog) continuation.target;
        ((ItemSelectionListener) dialog.adapterHolder.target).onItemSelected(this.item);
        // Dismissal happens after the listener has received the item.
        dialog.dismiss();
    }

    public final MultiTypeAdapter3 owner;
    public final ShareTarget item;
}
