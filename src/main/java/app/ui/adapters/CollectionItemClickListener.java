/*
 * Handles a tap on one category card by passing the CategoryItem captured at bind time to the
 * adapter's listener, which is read from the adapter at tap time; a null listener throws
 * NullPointerException.
 */
package app.ui.adapters;

import android.view.View;

import net.welretro.android.struct.CategoryItem;

public final class CollectionItemClickListener implements View.OnClickListener {
    public final CardCollectionAdapter owner;
    public final CategoryItem item;

    public CollectionItemClickListener(CardCollectionAdapter adapter, CategoryItem categoryItem) {
        this.owner = adapter;
        this.item = categoryItem;
    }

    @Override
    public void onClick(View view) {
        CardCollectionAdapter.OnCardCollectionClickListener listener = this.owner.listener;
        CategoryItem item = this.item;
        listener.onItemClick(item);
    }
}
