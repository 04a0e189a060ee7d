/*
 * Forwards a long press on a FolderAdapter row to the adapter's listener, passing the row position
 * and the item's name.
 */
package app.ui.adapters;

import android.view.View;

import app.model.CollectionItem;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final FolderAdapter owner;
    public final int position;
    public final CollectionItem item;

    public ItemLongClickListener(FolderAdapter itemAdapter, int i, CollectionItem collectionItem) {
        this.owner = itemAdapter;
        this.position = i;
        this.item = collectionItem;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        this.owner.listener.onLongPress(this.position, this.item.name);
        // Returning true consumes the long press, so no click is also delivered for it.
        return true;
    }
}
