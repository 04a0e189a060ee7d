/*
 * Keeps a reference to the collections home fragment as the listener for the playlist-section
 * adapter; it adds no behaviour of its own.
 */
package app.collection;

import app.ui.adapters.PlaylistsSectionAdapter;

public final class CollectionSectionsListener implements PlaylistsSectionAdapter.PlaylistsListener {
    public final CollectionMainFragment owner;

    public CollectionSectionsListener(CollectionMainFragment fragment) {
        this.owner = fragment;
    }
}
