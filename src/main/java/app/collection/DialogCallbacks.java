/*
 * Routes dialog and request results back to a UserCollectionsFragment. A collection action removes
 * that collection from the fragment, and an update reloads the list through its presenter. Both
 * popup buttons dismiss the dialog held in the fragment's loader.
 */
package app.collection;

import net.welretro.android.struct.UserCollection;

import app.dialogs2.CollectionListener;
import app.requests.RequestListener;
import listeners.PopupCallback;

public final class DialogCallbacks implements CollectionListener, RequestListener, CollectionActionListener, PopupCallback {
    public final UserCollectionsFragment owner;

    public DialogCallbacks(UserCollectionsFragment userCollectionsFragment) {
        this.owner = userCollectionsFragment;
    }

    @Override
    public void onCollectionAction(UserCollection userCollection, int i) {
        // The int argument is ignored; only the collection decides what gets removed.
        UserCollectionsFragment.removeCollection(this.owner, userCollection);
    }

    @Override
    public void dismissDialog() {
        this.owner.loader.dismiss();
    }

    @Override
    public void onCollectionUpdated(UserCollection userCollection) {
        UserCollectionsFragment userCollectionsFragment = this.owner;
        // Any update triggers a presenter load instead of patching a single row in place.
        userCollectionsFragment.presenter.load(0, true, false);
    }

    @Override
    public void onEmpty() {
    }

    /** The server dialog shown over the list (kept in the fragment's loader): its button closes it. */
    @Override
    public void onAction() {
        dismissDialog();
    }

    @Override
    public void onSkip() {
        dismissDialog();
    }
}
