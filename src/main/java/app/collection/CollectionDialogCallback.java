/*
 * Answers the save-changes dialog of a UserCollectionFragment. Save calls saveChanges(true), which
 * goes back after a successful save. Discard clears both edit flags, dismisses the dialog and goes
 * back. Cancel leaves everything as it is.
 */
package app.collection;

import app.callback.Callback;

public final class CollectionDialogCallback implements Callback {

    private final UserCollectionFragment fragment;
    public CollectionDialogCallback(UserCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSave() {
        fragment.saveChanges(true);
    }

    @Override
    public void onDiscard() {
        fragment.hasPendingEdits = false;
        fragment.orderChanged = false;
        fragment.dialog.dismiss();
        fragment.activity.onBackPressed();
    }

    @Override
    public void onCancel() { }
}
