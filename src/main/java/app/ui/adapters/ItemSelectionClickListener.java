/*
 * Hands the CollectionItem fixed at construction to the FolderAdapter listener's onSelect when the
 * row is clicked.
 */
package app.ui.adapters;

import android.view.View;

import app.model.CollectionItem;

public final class ItemSelectionClickListener implements View.OnClickListener {
    public final FolderAdapter owner;
    public final CollectionItem item;

    public ItemSelectionClickListener(FolderAdapter itemAdapter, CollectionItem collectionItem) {
        this.owner = itemAdapter;
        this.item = collectionItem;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.owner.listener.onSelect(this.item);
    }
}
