/*
 * Forwards a row tap to the adapter's CollectionClickCallback, along with the Collection captured
 * when the row was bound.
 */
package app.ui.lists;

import android.view.View;

import net.welretro.android.struct.Collection;

public final class CollectionItemClickListener implements View.OnClickListener {
    public final CollectionAdapter adapter;
    public final Collection collection;

    public CollectionItemClickListener(CollectionAdapter collectionAdapter, Collection collection) {
        this.adapter = collectionAdapter;
        this.collection = collection;
    }

    @Override
    public void onClick(View view) {
        // The listener is read at click time, so replacing the adapter's listener later also
        // redirects taps on rows that are already bound.
        this.adapter.listener.onCollectionClick(this.collection);
    }
}
