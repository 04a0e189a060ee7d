/*
 * Click handler that opens the collection name dialog, with results sent to a DialogCallbacks tied
 * to the same UserCollectionsFragment.
 */
package app.collection;

import android.view.View;

import app.dialogs2.CollectionNameDialog;

public final class OptionsClickListener implements View.OnClickListener {
    public final UserCollectionsFragment owner;

    public OptionsClickListener(UserCollectionsFragment userCollectionsFragment) {
        this.owner = userCollectionsFragment;
    }

    @Override
    public void onClick(View v) {
        CollectionNameDialog collectionNameDialog = new CollectionNameDialog();
        collectionNameDialog.listener = new DialogCallbacks(this.owner);
        collectionNameDialog.show(this.owner.activity.getSupportFragmentManager(), (String) null);
    }
}
