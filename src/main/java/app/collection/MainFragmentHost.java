package app.collection;

import dialogs.PremiumCollectionDialog;

/**
 * The collection screen the older premium collection dialog (PremiumCollectionDialog) answers:
 * its demo play reloads this fragment's tracks.
 */
public final class MainFragmentHost implements PremiumCollectionDialog.PremiumCollectionCallback {
    public final CollectionFragment collectionFragment;

    public MainFragmentHost(CollectionFragment collectionFragment) {
        this.collectionFragment = collectionFragment;
    }
}
