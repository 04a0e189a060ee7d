/*
 * Shows a collection dialog for a deep link when posted to the UI thread. The collection is
 * assigned to the dialog before show() runs, so the dialog opens with it already set.
 */
package app.navigation;

import dialogs.CollectionDialog;

import net.welretro.android.struct.CollectionSummary;

public final class CollectionDialogTask implements Runnable {
    /**
     * Supplies the activity that hosts the dialog.
     */
    public final DeepLinkHandler handler;
    public final CollectionSummary collection;

    public CollectionDialogTask(DeepLinkHandler handler, CollectionSummary item) {
        this.handler = handler;
        this.collection = item;
    }

    @Override
    public void run() {
        CollectionDialog dialog = new CollectionDialog(this.handler.activity);
        dialog.collection = this.collection;
        dialog.show();
    }
}
