/*
 * UserCollectionsListener whose clear and update callbacks do nothing, so showPromptDialog can
 * attach it and ignore the dialog's events.
 */
package app.ui;

import app.collection.UserCollectionsFragment;

public final class EmptyDialogListener implements UserCollectionsFragment.UserCollectionsListener {
    @Override
    public final void onCollectionsCleared() {
    }

    @Override
    public final void onCollectionsUpdated() {
    }
}
