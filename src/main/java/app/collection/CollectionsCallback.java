/*
 * Passes delete, cancel and ad-action events to a CollectionDetailFragment: a delete refreshes its
 * track adapter, a cancel reopens its track menu, and the ad action hands the fragment's selected
 * tracks to its add-to-playlist helper.
 */
package app.collection;

import app.listeners.AdsListener;
import app.dialogs2.Cancelable;
import app.ui.DeleteListener;

public final class CollectionsCallback implements DeleteListener, AdsListener, Cancelable {
    public final CollectionDetailFragment host;

    public CollectionsCallback(CollectionDetailFragment host){
        this.host = host;
    }

    @Override
    public void onDeleted() {
        host.tracksAdapter.notifyDataSetChanged();
    }

    @Override
    public void cancel() {
        host.showTrackMenu();
    }

    @Override
    public void onAction() {
        this.host.addToPlaylistHelper.addTracks(host.selectedTracks, false);
    }
}
